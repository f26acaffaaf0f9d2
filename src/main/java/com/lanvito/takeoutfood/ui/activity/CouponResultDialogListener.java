/*
 * Button listener for the coupon confirmation dialog. The left button does nothing; the right
 * button returns the applied coupon to the caller with result code 300 and closes CouponActivity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.Coupon;
import com.lanvito.takeoutfood.bean.resp.CouponResp;
import com.lanvito.takeoutfood.widget.PublicDialog;

class CouponResultDialogListener extends PublicDialog.OnButtonClickListener
{
    final CouponApplyCallback owner;
    final CouponResp resp;


    CouponResultDialogListener(CouponApplyCallback spy, CouponResp resp)
    {
        owner = spy;
        this.resp = resp;
    }


    @Override
    public void onLeftClick()
    {
    }


    @Override
    public void onRightClick()
    {
        Coupon coupon = resp.data;
        Intent intent = new Intent();
        intent.putExtra("coupon", coupon);
        // The calling screen has to match result code 300 and read the coupon extra to receive the
        // coupon.
        owner.activity.setResult(300, intent);
        owner.activity.finish();
    }
}
