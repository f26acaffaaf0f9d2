package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;

class MeasureWidthTask implements Runnable {
  final CouponListAdapter owner;
  final LinearLayout layout;
  final ViewHolder2 holder;

  MeasureWidthTask(CouponListAdapter owner, LinearLayout layout, ViewHolder2 holder) {
    this.owner = owner;
    this.layout = layout;
    this.holder = holder;
  }

  @Override
  public void run() {
    // Measures only once: maxWidth is stored and visible is cleared, so later runs only restyle
    // the type-3 limit text.
    if(owner.visible) {
      // In UNSPECIFIED mode the layout reports its natural width.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      layout.measure(widthSpec, heightSpec);
      owner.maxWidth = layout.getMeasuredWidth();
      owner.visible = false;
    }

    owner.updateTextStyle((TextView)this.holder.getView(R.id.mutil_desp));
  }
}
