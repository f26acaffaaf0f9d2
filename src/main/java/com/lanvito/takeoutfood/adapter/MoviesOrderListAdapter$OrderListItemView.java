package com.lanvito.takeoutfood.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.MoviesBean;

/**
 * Row views for one order. Their lookups happen in the matching _ViewBinding class, which finds
 * each one by resource name.
 */
class MoviesOrderListAdapter$OrderListItemView extends ItemViewBinder<MoviesBean> {
  @BindView(2131232126)
  TextView textMovies;

  @BindView(2131232258)
  TextView mTvCountDownTimer;

  @BindView(2131231612)
  TextView tvMoviesNum;

  @BindView(2131230814)
  TextView addressInfo;

  @BindView(2131231708)
  TextView orderStatus;

  @BindView(2131231855)
  RelativeLayout relativeItemOrder;

  @BindView(2131231710)
  TextView tv_order_time;

  protected int getLayoutId() {
    throw new AbstractMethodError();
  }
}
