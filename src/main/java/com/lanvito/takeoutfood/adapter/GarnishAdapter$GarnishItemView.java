/*
 * Row binder for a Garnish that inflates item_garnish. Its name and count text views are set from
 * that layout by the matching _ViewBinding class.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.Garnish;

class GarnishAdapter$GarnishItemView extends ItemViewBinder<Garnish> {
    @BindView(R.id.tv_item_garnish_name)
    TextView mTvItemGarnishName;
    @BindView(R.id.tv_item_garnish_count)
    TextView mTvItemGarnishCount;

    @Override
    protected int getLayoutId() {
        return R.layout.item_garnish;
    }
}
