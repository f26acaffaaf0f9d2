/*
 * ButterKnife binding for UserPrivacyDialogActivity: the constructor fills the four annotated view
 * fields from source, and unbind clears them again.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.tencent.smtt.sdk.WebView;

public class UserPrivacyDialogActivity_ViewBinding implements Unbinder {
    private UserPrivacyDialogActivity target;

    @UiThread
    public UserPrivacyDialogActivity_ViewBinding(UserPrivacyDialogActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has the wrong view type, so a
        // layout lacking any of these views fails at bind time; the quoted string names the field
        // in that error.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserPrivacyDialogActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.tvCancel = null;
        target.progressBar = null;
        target.mWebView = null;
    }
}
