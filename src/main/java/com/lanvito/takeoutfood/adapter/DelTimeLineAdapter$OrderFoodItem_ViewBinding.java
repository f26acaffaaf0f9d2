/*
 * ButterKnife binding for a delivery-status row: it finds the divider, title and time views and
 * assigns them to the row binder. Unbind nulls all three and may run only once.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.DividerView;

public class DelTimeLineAdapter$OrderFoodItem_ViewBinding implements Unbinder {
  private DelTimeLineAdapter.OrderFoodItem target;

  @UiThread
  public DelTimeLineAdapter$OrderFoodItem_ViewBinding(DelTimeLineAdapter.OrderFoodItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another type, so the layout must hold all three views.
    target.timeLine = Utils.findRequiredViewAsType(source, R.id.time_line, "field 'timeLine'", DividerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelTimeLineAdapter.OrderFoodItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeLine = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
