/*
 * Connects ResReviewFragment's view fields to views in its inflated layout and clears them again.
 * The constructor looks up each of the seven ids in the source view and assigns it to the matching
 * field as the named type. unbind nulls the same fields and drops the target reference on its
 * first call, so it can run only once.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ResReviewFragment_ViewBinding implements Unbinder {
  private ResReviewFragment target;

  @UiThread
  public ResReviewFragment_ViewBinding(ResReviewFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws when the id is absent from the
    // layout, and the quoted field name goes into that error message.
    target.rlScoreList = Utils.findRequiredViewAsType(source, R.id.rl_score_list, "field 'rlScoreList'", RecyclerView.class);
    target.mShowMore = Utils.findRequiredViewAsType(source, R.id.rl_show_more, "field 'mShowMore'", RelativeLayout.class);
    target.mmResTipsView = Utils.findRequiredViewAsType(source, R.id.mm_res_tips_view, "field 'mmResTipsView'", LinearLayout.class);
    target.mResTips = Utils.findRequiredViewAsType(source, R.id.res_tips, "field 'mResTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llShowMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llShowMore'", LinearLayout.class);
    target.mIvShowMore = Utils.findRequiredViewAsType(source, R.id.iv_show_more, "field 'mIvShowMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResReviewFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlScoreList = null;
    target.mShowMore = null;
    target.mmResTipsView = null;
    target.mResTips = null;
    target.recyclerView = null;
    target.llShowMore = null;
    target.mIvShowMore = null;
  }
}
