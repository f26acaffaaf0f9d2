/*
 * Connects thirteen view fields of FullUserInfoActivity to views in its layout and clears them on
 * unbind. setupListeners dereferences these fields, so they must be bound before it runs. unbind
 * nulls the fields so the activity no longer holds its views. The ids bound here, such as
 * btn_login, btn_send_message, left_view, tv_email_login, Verification_code and ed_password, are
 * the ones the activity's onClick and onFocusChange compare against.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class FullUserInfoActivity_ViewBinding implements Unbinder {

    /**
     * This is non-null only between binding and unbind.
     */
    private FullUserInfoActivity target;

    @UiThread
    public FullUserInfoActivity_ViewBinding(FullUserInfoActivity fullUserInfoActivity, View view) {
        // Every lookup is required: a missing id or a wrong view type stops binding with an error
        // that names the quoted field. The ids differ from the field names; for example,
        // editMobile comes from ed_phone_num and mTvRegiscode from regiscode.
        this.target = fullUserInfoActivity;
        fullUserInfoActivity.rootLayout = Utils.findRequiredViewAsType(view, R.id.rlrl, "field 'rootLayout'", NestedScrollView.class);
        fullUserInfoActivity.editMobile = Utils.findRequiredViewAsType(view, R.id.ed_phone_num, "field 'editMobile'", EditText.class);
        fullUserInfoActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        fullUserInfoActivity.editPassword = Utils.findRequiredViewAsType(view, R.id.ed_password, "field 'editPassword'", EditText.class);
        fullUserInfoActivity.btnLogin = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        fullUserInfoActivity.mBtnSendVerification = Utils.findRequiredViewAsType(view, R.id.btn_send_message, "field 'mBtnSendVerification'", Button.class);
        fullUserInfoActivity.mVerificationEdit = Utils.findRequiredViewAsType(view, R.id.Verification_code, "field 'mVerificationEdit'", EditText.class);
        fullUserInfoActivity.mContentView = Utils.findRequiredViewAsType(view, R.id.content_view, "field 'mContentView'", LinearLayout.class);
        fullUserInfoActivity.mLintView = Utils.findRequiredViewAsType(view, R.id.ll_limit_view, "field 'mLintView'", RelativeLayout.class);
        fullUserInfoActivity.mSendMessageView = Utils.findRequiredViewAsType(view, R.id.btn_send_message_view, "field 'mSendMessageView'", RelativeLayout.class);
        fullUserInfoActivity.regionView = Utils.findRequiredViewAsType(view, R.id.left_view, "field 'regionView'", LinearLayout.class);
        fullUserInfoActivity.mTvRegiscode = Utils.findRequiredViewAsType(view, R.id.regiscode, "field 'mTvRegiscode'", TextView.class);
        fullUserInfoActivity.mChangeForEmail = Utils.findRequiredViewAsType(view, R.id.tv_email_login, "field 'mChangeForEmail'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The target is nulled first, so a repeat call reaches the IllegalStateException below.
        FullUserInfoActivity fullUserInfoActivity = this.target;
        if (fullUserInfoActivity != null) {
            this.target = null;
            fullUserInfoActivity.rootLayout = null;
            fullUserInfoActivity.editMobile = null;
            fullUserInfoActivity.iv_back = null;
            fullUserInfoActivity.editPassword = null;
            fullUserInfoActivity.btnLogin = null;
            fullUserInfoActivity.mBtnSendVerification = null;
            fullUserInfoActivity.mVerificationEdit = null;
            fullUserInfoActivity.mContentView = null;
            fullUserInfoActivity.mLintView = null;
            fullUserInfoActivity.mSendMessageView = null;
            fullUserInfoActivity.regionView = null;
            fullUserInfoActivity.mTvRegiscode = null;
            fullUserInfoActivity.mChangeForEmail = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
