/*
 * Binds and releases LoginActivity's views. The constructor looks up each of 26 views in the given
 * source view, checks its class and stores it in the matching field of the activity. unbind sets
 * the same 26 fields back to null and forgets the target. The constructor must run before any of
 * these fields is used, and unbind may be called only once.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.LoginItemView;

/**
 * Fills LoginActivity's view fields from activity_wxchat_signup. Every lookup is required, so the
 * layout must hold each id below with a view of the stated type.
 */
public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; its null is what marks the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * The target's fields are written directly from this class, so none of them may be private in
     * LoginActivity.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        // A missing id, or a view of another class, makes findRequiredViewAsType throw
        // IllegalStateException naming the field in quotes. So a layout change that drops any of
        // these views fails here, as the screen opens.
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
        target.bt_facebook_login = Utils.findRequiredViewAsType(source, R.id.bt_facebook_login, "field 'bt_facebook_login'", LoginItemView.class);
        target.btnGoogleLogin = Utils.findRequiredViewAsType(source, R.id.btn_google_login, "field 'btnGoogleLogin'", LoginItemView.class);
        // The stated class, not the id's prefix, decides the check: tv_region must be a
        // LinearLayout.
        target.regionView = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'regionView'", LinearLayout.class);
        target.mTvRegiscode = Utils.findRequiredViewAsType(source, R.id.tv_regiscode, "field 'mTvRegiscode'", TextView.class);
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'editMobile'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'editPassword'", EditText.class);
        target.mEdConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'mEdConfirm'", EditText.class);
        target.tvForgot = Utils.findRequiredViewAsType(source, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
        target.mSendMessageView = Utils.findRequiredViewAsType(source, R.id.send_message_view, "field 'mSendMessageView'", RelativeLayout.class);
        target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
        target.mBtnSendVerification = Utils.findRequiredViewAsType(source, R.id.btn_sendVerification, "field 'mBtnSendVerification'", Button.class);
        target.mVerificationEdit = Utils.findRequiredViewAsType(source, R.id.verification_edit, "field 'mVerificationEdit'", EditText.class);
        target.mUseCodeLogin = Utils.findRequiredViewAsType(source, R.id.use_code_login, "field 'mUseCodeLogin'", TextView.class);
        target.mBgIcon = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mWchat_view = Utils.findRequiredViewAsType(source, R.id.wchat_view, "field 'mWchat_view'", LoginItemView.class);
        target.mCutLine = Utils.findRequiredViewAsType(source, R.id.cutLine, "field 'mCutLine'", LinearLayout.class);
        // content_view and line_view are containers looked up like the rest, as a LinearLayout and
        // a RelativeLayout.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
        target.mLintView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'mLintView'", RelativeLayout.class);
        target.mTvChcek = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'mTvChcek'", TextView.class);
        target.mChangeForEmail = Utils.findRequiredViewAsType(source, R.id.change_for_email, "field 'mChangeForEmail'", TextView.class);
        target.check_view = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'check_view'", LinearLayout.class);
        target.mEmailCheck = Utils.findRequiredViewAsType(source, R.id.email_check, "field 'mEmailCheck'", CheckBox.class);
        target.JpushNumLogin = Utils.findRequiredViewAsType(source, R.id.jpush_num_login, "field 'JpushNumLogin'", LoginItemView.class);
        // This is the last lookup. A field added to LoginActivity needs a line here and a matching
        // null in unbind.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every field lets the views be collected while the activity lives on, and any use
        // after unbind fails with a NullPointerException.
        target.btnLogin = null;
        target.bt_facebook_login = null;
        target.btnGoogleLogin = null;
        target.regionView = null;
        target.mTvRegiscode = null;
        target.editMobile = null;
        target.editPassword = null;
        target.mEdConfirm = null;
        target.tvForgot = null;
        target.mSendMessageView = null;
        target.tvSignIn = null;
        target.mBtnSendVerification = null;
        target.mVerificationEdit = null;
        target.mUseCodeLogin = null;
        target.mBgIcon = null;
        target.mTitle = null;
        target.mWchat_view = null;
        target.mCutLine = null;
        target.mContentView = null;
        target.mLintView = null;
        target.mTvChcek = null;
        target.mChangeForEmail = null;
        target.check_view = null;
        target.mEmailCheck = null;
        target.JpushNumLogin = null;
        target.iv_back = null;
    }
}
