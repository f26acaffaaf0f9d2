/*
 * Fills the title text, line container and two side views of the sticky section header holder from
 * its inflated layout, and nulls them on unbind; the adapter's header binding toggles these views.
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

public class GarnishFoodAdapter$GarnishHeaderViewHolder_ViewBinding implements Unbinder {
  private GarnishFoodAdapter.GarnishHeaderViewHolder target;

  @UiThread
  public GarnishFoodAdapter$GarnishHeaderViewHolder_ViewBinding(
          GarnishFoodAdapter.GarnishHeaderViewHolder target, View source) {
    this.target = target;

    target.mTvStickyHeaderCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header_category_name, "field 'mTvStickyHeaderCategoryName'", TextView.class);
    target.mStickyHeaderLine = Utils.findRequiredViewAsType(source, R.id.sticky_header_line, "field 'mStickyHeaderLine'", LinearLayout.class);
    // The side views are only shown or hidden, so they are looked up as plain View without a type
    // check.
    target.mViewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'mViewLeft'");
    target.mViewRight = Utils.findRequiredView(source, R.id.view_right, "field 'mViewRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishFoodAdapter.GarnishHeaderViewHolder target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled; a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStickyHeaderCategoryName = null;
    target.mStickyHeaderLine = null;
    target.mViewLeft = null;
    target.mViewRight = null;
  }
}
