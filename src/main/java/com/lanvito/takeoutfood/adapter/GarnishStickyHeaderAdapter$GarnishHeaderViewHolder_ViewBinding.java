/*
 * Fills the section header holder's four view fields by looking up ids in the header view, and
 * unbind nulls each field again after detaching the target. ButterKnife.bind in the holder's
 * constructor runs this, so the adapter can use the fields as soon as the holder exists.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class GarnishStickyHeaderAdapter$GarnishHeaderViewHolder_ViewBinding implements Unbinder {
  private GarnishStickyHeaderAdapter.GarnishHeaderViewHolder target;

  @UiThread
  public GarnishStickyHeaderAdapter$GarnishHeaderViewHolder_ViewBinding(
      GarnishStickyHeaderAdapter.GarnishHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the header layout lacks the id or the view has another
    // type; the quoted text names the field in that error.
    target.mTvStickyHeaderCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header_category_name, "field 'mTvStickyHeaderCategoryName'", TextView.class);
    target.mStickyHeaderLine = Utils.findRequiredViewAsType(source, R.id.linear_sticky_header_line, "field 'mStickyHeaderLine'", LinearLayout.class);
    // The two side views need no particular type, so they are fetched as plain View; the adapter
    // only toggles their visibility.
    target.mViewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'mViewLeft'");
    target.mViewRight = Utils.findRequiredView(source, R.id.view_right, "field 'mViewRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishStickyHeaderAdapter.GarnishHeaderViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStickyHeaderCategoryName = null;
    target.mStickyHeaderLine = null;
    target.mViewLeft = null;
    target.mViewRight = null;
  }
}
