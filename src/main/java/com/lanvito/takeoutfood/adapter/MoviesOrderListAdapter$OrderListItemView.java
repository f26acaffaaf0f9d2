/*
 * Holds the views of a movie order row as fields that the matching view binding fills by id; it
 * has no bind logic of its own.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.MoviesBean;

class MoviesOrderListAdapter$OrderListItemView extends ItemViewBinder<MoviesBean> {
  @BindView(R.id.text_movies)
  TextView textMovies;

  @BindView(R.id.tv_count_down_timer)
  TextView mTvCountDownTimer;

  @BindView(R.id.mmovie_num)
  TextView tvMoviesNum;

  @BindView(R.id.address_info)
  TextView addressInfo;

  @BindView(R.id.order_status)
  TextView orderStatus;

  @BindView(R.id.relative_item_order)
  RelativeLayout relativeItemOrder;

  @BindView(R.id.order_time)
  TextView tv_order_time;

  protected int getLayoutId() {
    throw new AbstractMethodError();
  }
}
