/*
 * Deferred step for a coupon row: while the adapter's visible flag is set, it measures the given
 * layout without limits, stores that width in the adapter's maxWidth and clears the flag so later
 * runs skip measuring. It then shows the description text, or hides the view when the text is
 * empty, and passes that view to the adapter's updateTextStyle.
 */
package com.lanvito.takeoutfood.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.CouponModel;

class CouponDescriptionUpdater implements Runnable {

    final CouponListAdapter owner;
    final LinearLayout layout;
    final CouponModel model;
    final ViewHolder2 holder;

    CouponDescriptionUpdater(CouponListAdapter owner, LinearLayout layout, CouponModel model, ViewHolder2 holder) {
        this.owner = owner;
        this.layout = layout;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void run() {
        // the layout width is measured only once
        if (owner.visible) {
            // UNSPECIFIED with size 0 lets the layout report its full natural width.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            layout.measure(w, h);
            owner.maxWidth = layout.getMeasuredWidth();
            owner.visible = false;

        }
        if (!TextUtils.isEmpty(model.descript)){
            holder.setText(R.id.coupon_desc, model.descript);
            holder.setVisible(R.id.coupon_desc, true);
        } else {
            holder.setVisible(R.id.coupon_desc, false);
        }
        owner.updateTextStyle((TextView) holder.getView(R.id.coupon_desc));
    }
}
