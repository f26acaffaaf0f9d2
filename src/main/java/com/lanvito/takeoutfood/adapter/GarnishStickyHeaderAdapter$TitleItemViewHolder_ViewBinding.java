/*
 * Binds the category title row's single text view by id, so the adapter can write the category
 * name and its minimum hint into it. unbind clears the field again.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class GarnishStickyHeaderAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {
  private GarnishStickyHeaderAdapter.TitleItemViewHolder target;

  @UiThread
  public GarnishStickyHeaderAdapter$TitleItemViewHolder_ViewBinding(
      GarnishStickyHeaderAdapter.TitleItemViewHolder target, View source) {
    this.target = target;

    target.mTvItemGarnishName = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish_name, "field 'mTvItemGarnishName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishStickyHeaderAdapter.TitleItemViewHolder target = this.target;
    // Reusing a binding after unbind is not allowed: target is already null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemGarnishName = null;
  }
}
