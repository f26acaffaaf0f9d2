/*
 * Binds MakePackageActivity's view fields from a root view and clears them again. The constructor
 * looks up each required view by id and casts it to the field's type; unbind sets each of those
 * fields to null and drops the target, so a second unbind call throws. Butter Knife's Utils raise
 * an error naming the field when a view is missing or has the wrong type.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.ItemOrderView;

public class MakePackageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private MakePackageActivity target;

    @UiThread
    public MakePackageActivity_ViewBinding(MakePackageActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTitle'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'ivSearch'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Looked up without a type check because the field's type is a plain View.
        target.viewTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'viewTitleLine'");
        target.relativeMainTitle = Utils.findRequiredViewAsType(source, R.id.relative_maintitle, "field 'relativeMainTitle'", RelativeLayout.class);
        // itemResName, itemCoupon and itemRecipient are cast to the app's ItemOrderView, so the
        // layout must use that widget for these ids.
        target.itemResName = Utils.findRequiredViewAsType(source, R.id.item_res_name, "field 'itemResName'", ItemOrderView.class);
        target.itemResAddress = Utils.findRequiredViewAsType(source, R.id.item_res_address, "field 'itemResAddress'", TextView.class);
        target.mPackName = Utils.findRequiredViewAsType(source, R.id.info_pack_name, "field 'mPackName'", TextView.class);
        target.mPackPrice = Utils.findRequiredViewAsType(source, R.id.info_pack_price, "field 'mPackPrice'", TextView.class);
        target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'itemCoupon'", ItemOrderView.class);
        target.itemRecipient = Utils.findRequiredViewAsType(source, R.id.item_recipient, "field 'itemRecipient'", ItemOrderView.class);
        target.tvContactLanvito = Utils.findRequiredViewAsType(source, R.id.tv_contact_lanvito, "field 'tvContactLanvito'", TextView.class);
        target.nestscrollview = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'nestscrollview'", NestedScrollView.class);
        target.timeTips = Utils.findRequiredViewAsType(source, R.id.time_tips, "field 'timeTips'", TextView.class);
        target.mNoteViews = Utils.findRequiredViewAsType(source, R.id.li_note_views, "field 'mNoteViews'", LinearLayout.class);
        target.tvTotalPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_pay_price, "field 'tvTotalPayPrice'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.payView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'payView'", RelativeLayout.class);
        target.mRootview = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootview'", RelativeLayout.class);
        target.brunch_num = Utils.findRequiredViewAsType(source, R.id.brunch_num, "field 'brunch_num'", TextView.class);
        target.mBrunchView = Utils.findRequiredViewAsType(source, R.id.brunchview, "field 'mBrunchView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakePackageActivity target = this.target;
        // The target is read into a local and the field nulled first, so repeated calls fail fast
        // with IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released while the activity object may still be
        // referenced; any field added to the constructor needs a matching line here.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.tvRight = null;
        target.viewTitleLine = null;
        target.relativeMainTitle = null;
        target.itemResName = null;
        target.itemResAddress = null;
        target.mPackName = null;
        target.mPackPrice = null;
        target.itemCoupon = null;
        target.itemRecipient = null;
        target.tvContactLanvito = null;
        target.nestscrollview = null;
        target.timeTips = null;
        target.mNoteViews = null;
        target.tvTotalPayPrice = null;
        target.tvDiscountPrice = null;
        target.tvPay = null;
        target.payView = null;
        target.mRootview = null;
        target.brunch_num = null;
        target.mBrunchView = null;
    }
}
