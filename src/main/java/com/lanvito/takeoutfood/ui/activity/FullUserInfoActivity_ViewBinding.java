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

/**
 * Fills FullUserInfoActivity's view fields from the inflated layout. Every lookup is required, so
 * the layout must contain each id below with a view of the stated type. Otherwise construction
 * throws.
 */
public class FullUserInfoActivity_ViewBinding implements Unbinder {

    private FullUserInfoActivity target;

    /**
     * Must run on the UI thread. All thirteen fields are assigned before onActivityCreate reads
     * them in setupListeners.
     */
    @UiThread
    public FullUserInfoActivity_ViewBinding(FullUserInfoActivity fullUserInfoActivity, View view) {
        this.target = fullUserInfoActivity;
        fullUserInfoActivity.rootLayout = Utils.findRequiredViewAsType(view, 2131231926, "field 'rootLayout'", NestedScrollView.class);
        fullUserInfoActivity.editMobile = Utils.findRequiredViewAsType(view, 2131231140, "field 'editMobile'", EditText.class);
        fullUserInfoActivity.iv_back = Utils.findRequiredViewAsType(view, 2131231319, "field 'iv_back'", ImageView.class);
        fullUserInfoActivity.editPassword = Utils.findRequiredViewAsType(view, 2131231138, "field 'editPassword'", EditText.class);
        fullUserInfoActivity.btnLogin = Utils.findRequiredViewAsType(view, 2131230920, "field 'btnLogin'", TextView.class);
        fullUserInfoActivity.mBtnSendVerification = Utils.findRequiredViewAsType(view, 2131230925, "field 'mBtnSendVerification'", Button.class);
        fullUserInfoActivity.mVerificationEdit = Utils.findRequiredViewAsType(view, 2131230741, "field 'mVerificationEdit'", EditText.class);
        fullUserInfoActivity.mContentView = Utils.findRequiredViewAsType(view, 2131231017, "field 'mContentView'", LinearLayout.class);
        fullUserInfoActivity.mLintView = Utils.findRequiredViewAsType(view, 2131231498, "field 'mLintView'", RelativeLayout.class);
        fullUserInfoActivity.mSendMessageView = Utils.findRequiredViewAsType(view, 2131230928, "field 'mSendMessageView'", RelativeLayout.class);
        fullUserInfoActivity.regionView = Utils.findRequiredViewAsType(view, 2131231436, "field 'regionView'", LinearLayout.class);
        fullUserInfoActivity.mTvRegiscode = Utils.findRequiredViewAsType(view, 2131231843, "field 'mTvRegiscode'", TextView.class);
        fullUserInfoActivity.mChangeForEmail = Utils.findRequiredViewAsType(view, 2131232316, "field 'mChangeForEmail'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind() call throw instead of passing silently.
        FullUserInfoActivity fullUserInfoActivity = this.target;
        if (fullUserInfoActivity != null) {
            this.target = null;
            // Nulling each field leaves the activity holding no view references after unbinding.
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
        // Reached only when unbind() has already run once on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
