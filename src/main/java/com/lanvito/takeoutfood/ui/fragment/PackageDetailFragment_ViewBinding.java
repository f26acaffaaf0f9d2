/*
 * Binds PackageDetailFragment's six view fields to the views with matching ids under a source
 * view, and clears them again on unbind. The constructor uses ButterKnife's required-view lookup,
 * so a missing id or a view of the wrong type fails at binding time. unbind can run only once.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.tencent.smtt.sdk.WebView;

public class PackageDetailFragment_ViewBinding implements Unbinder {
  private PackageDetailFragment target;

  @UiThread
  public PackageDetailFragment_ViewBinding(PackageDetailFragment target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view is missing or of
    // another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mmResTipsView = Utils.findRequiredViewAsType(source, R.id.m_res_tips_view, "field 'mmResTipsView'", LinearLayout.class);
    target.mResTips = Utils.findRequiredViewAsType(source, R.id.m_res_tips, "field 'mResTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_a, "field 'recyclerView'", RecyclerView.class);
    target.llShowMore = Utils.findRequiredViewAsType(source, R.id.ll_show_more, "field 'llShowMore'", LinearLayout.class);
    target.mIvShowMore = Utils.findRequiredViewAsType(source, R.id.iv_show_more, "field 'mIvShowMore'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PackageDetailFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any code that runs later must check them
    // first.
    target.mWebView = null;
    target.mmResTipsView = null;
    target.mResTips = null;
    target.recyclerView = null;
    target.llShowMore = null;
    target.mIvShowMore = null;
  }
}
