/*
 * Row holder with a single image view, which its view binding fills from the image id.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.ImageView;

import butterknife.BindView;

import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.ShowCase;
import com.lanvito.takeoutfood.R;

class ShowCaseAdapter$Item extends ItemViewBinder<ShowCase> {
  @BindView(R.id.image)
  ImageView image;

  protected int getLayoutId() {
    throw new AbstractMethodError();
  }
}
