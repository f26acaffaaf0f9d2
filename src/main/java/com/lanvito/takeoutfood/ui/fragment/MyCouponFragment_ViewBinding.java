/*
 * Binds MyCouponFragment's five view fields (list, content layout, code field, add button and
 * clear button) to views found by ID under a root view, and nulls them again on unbind. The
 * binding keeps the fragment referenced until unbind, and a second unbind throws, so each binding
 * must be unbound once.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class MyCouponFragment_ViewBinding implements Unbinder {
    private MyCouponFragment target;

    @UiThread
    public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
        this.target = target;

        // A missing ID or a view of another type throws at bind time, with the field named in the
        // message, such as "field 'rvCoupons'".
        target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
        target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_mainContent, "field 'rlMainContent'", LinearLayout.class);
        target.mEditCcoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'mEditCcoupon'", EditText.class);
        target.mTvAddCoupon = Utils.findRequiredViewAsType(source, R.id.btn_addCoupon, "field 'mTvAddCoupon'", TextView.class);
        target.mClearBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear_coupon, "field 'mClearBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The fields are cleared so the fragment holds no views from a discarded layout; target is
        // cleared last, so a repeat call fails at the check above.
        target.rvCoupons = null;
        target.rlMainContent = null;
        target.mEditCcoupon = null;
        target.mTvAddCoupon = null;
        target.mClearBtn = null;

        this.target = null;
    }
}
