/*
 * Fills the @BindView fields of an AllOrderListAdapter.MoviesOrderItem with views looked up by id
 * in the inflated row, and clears them again in unbind. The constructor has to run before bind
 * reads any field. unbind works only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.lanvito.takeoutfood.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.widget.RoundImageView;

public class AllOrderListAdapter$MoviesOrderItem_ViewBinding implements Unbinder {
  private AllOrderListAdapter.MoviesOrderItem target;

  @UiThread
  public AllOrderListAdapter$MoviesOrderItem_ViewBinding(AllOrderListAdapter.MoviesOrderItem target,
      View source) {
    this.target = target;

    // Here the food_delivert id is typed TextView, while the other row kinds bind it as ImageView;
    // each row inflates its own layout, so one id can name different widgets.
    // Utils.findRequiredViewAsType throws if the id is missing or the view has another class, and
    // the quoted field name goes into that message.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.food_delivert, "field 'orderStatus'", TextView.class);
    target.TvMoviesName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'TvMoviesName'", TextView.class);
    target.MoviesCount = Utils.findRequiredViewAsType(source, R.id.tv_movies_num, "field 'MoviesCount'", TextView.class);
    target.MoiesInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'MoiesInfo'", TextView.class);
    target.MoviesIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'MoviesIcon'", RoundImageView.class);
    target.mDelStatus = Utils.findRequiredViewAsType(source, R.id.del_status, "field 'mDelStatus'", TextView.class);
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_count_down_timer, "field 'mTvCountDownTimer'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'mTvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderListAdapter.MoviesOrderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatus = null;
    target.TvMoviesName = null;
    target.MoviesCount = null;
    target.MoiesInfo = null;
    target.MoviesIcon = null;
    target.mDelStatus = null;
    target.mTvCountDownTimer = null;
    target.mTvPay = null;
  }
}
