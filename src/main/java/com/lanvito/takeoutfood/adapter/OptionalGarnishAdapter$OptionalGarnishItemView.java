/*
 * Holds the name, price and add-garnish TextViews of one Garnish row;
 * OptionalGarnishAdapter$OptionalGarnishItemView_ViewBinding fills and clears these three fields
 * by id.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.Garnish;

class OptionalGarnishAdapter$OptionalGarnishItemView extends ItemViewBinder<Garnish> {
  @BindView(R.id.tvItemGarnishName) TextView mTvItemGarnishName;

  @BindView(R.id.tvItemGarnishPrice) TextView mTvItemGarnishPrice;

  @BindView(R.id.tvItemAddGarnish) TextView mTvItemAddGarnish;

  @Override protected int getLayoutId() {
    throw new AbstractMethodError();
  }
}
