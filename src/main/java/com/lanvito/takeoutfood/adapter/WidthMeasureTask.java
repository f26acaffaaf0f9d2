/*
 * Runnable that, while the adapter's enabled flag is set, records a layout's natural width in
 * maxWidth and clears the flag. On every run it then asks the adapter to ellipsize the holder's
 * coupon type text.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;

class WidthMeasureTask implements Runnable {
  final UsableCouponAdapter adapter;

  final LinearLayout layout;

  final ViewHolder2 holder;

  WidthMeasureTask(UsableCouponAdapter adapter, LinearLayout layout, ViewHolder2 holder) {
    this.adapter = adapter;
    this.layout = layout;
    this.holder = holder;
  }

  @Override
  public void run() {
    // the layout's unconstrained width is measured only once
    if (adapter.enabled) {
      // UNSPECIFIED with size 0 imposes no limit, so the measured width is what the layout's
      // content wants rather than what its parent allows.
      int measureSpecW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      int measureSpecH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      layout.measure(measureSpecW, measureSpecH);
      adapter.maxWidth = layout.getMeasuredWidth();
      adapter.enabled = false;
    }
    adapter.ellipsizeTextView(((TextView)holder.getView(R.id.tv_coupon_type)));
  }
}
