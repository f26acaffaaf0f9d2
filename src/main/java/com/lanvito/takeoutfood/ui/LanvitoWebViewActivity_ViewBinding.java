/*
 * ButterKnife view binding for LanvitoWebViewActivity. The constructor looks up each required view
 * in source by id and assigns it to the activity's field; a missing view or a wrong type throws.
 * unbind() nulls the same fields and the stored target, so it can succeed only once per binding.
 */
package com.lanvito.takeoutfood.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.tencent.smtt.sdk.WebView;

public class LanvitoWebViewActivity_ViewBinding implements Unbinder {
    private LanvitoWebViewActivity target;

    @UiThread
    public LanvitoWebViewActivity_ViewBinding(LanvitoWebViewActivity target, View source) {
        this.target = target;

        target.mWebViewProgressBar = Utils.findRequiredViewAsType(source, R.id.mWebViewProgressBar, "field 'mWebViewProgressBar'", ProgressBar.class);
        target.mLinearWebViewParent = Utils.findRequiredViewAsType(source, R.id.ll_web_parent, "field 'mLinearWebViewParent'", LinearLayout.class);
        target.mShareView = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mShareView'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebView'", WebView.class);
        // navigation_view is bound as a plain View, so it can be any view type.
        target.mnavigation_view = Utils.findRequiredView(source, R.id.navigation_view, "field 'mnavigation_view'");
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mGoForward = Utils.findRequiredViewAsType(source, R.id.goForward, "field 'mGoForward'", ImageView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ImageView.class);
        target.mroot_view = Utils.findRequiredViewAsType(source, R.id.ll_web_root, "field 'mroot_view'", LinearLayout.class);
        target.MBackView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'MBackView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanvitoWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind() throw, as checked above.
        this.target = null;

        target.mWebViewProgressBar = null;
        target.mLinearWebViewParent = null;
        target.mShareView = null;
        target.mWebView = null;
        target.mnavigation_view = null;
        target.mBack = null;
        target.mGoForward = null;
        target.mRefresh = null;
        target.mroot_view = null;
        target.MBackView = null;
    }
}
