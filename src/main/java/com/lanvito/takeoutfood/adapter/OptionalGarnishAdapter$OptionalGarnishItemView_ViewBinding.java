/*
 * Fills the three TextView fields of an OptionalGarnishAdapter$OptionalGarnishItemView from a row
 * view, and later clears them. Each lookup is by id and must find a TextView. The quoted field
 * name is used in any lookup error.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class OptionalGarnishAdapter$OptionalGarnishItemView_ViewBinding implements Unbinder {
  private OptionalGarnishAdapter$OptionalGarnishItemView target;

  @UiThread
  public OptionalGarnishAdapter$OptionalGarnishItemView_ViewBinding(
      OptionalGarnishAdapter$OptionalGarnishItemView target, View source) {
    this.target = target;

    target.mTvItemGarnishName = Utils.findRequiredViewAsType(source, R.id.tvItemGarnishName, "field 'mTvItemGarnishName'", TextView.class);
    target.mTvItemGarnishPrice = Utils.findRequiredViewAsType(source, R.id.tvItemGarnishPrice, "field 'mTvItemGarnishPrice'", TextView.class);
    target.mTvItemAddGarnish = Utils.findRequiredViewAsType(source, R.id.tvItemAddGarnish, "field 'mTvItemAddGarnish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionalGarnishAdapter$OptionalGarnishItemView target = this.target;
    // unbind works once: it clears target before nulling the fields, so a repeat call reaches this
    // check and throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemGarnishName = null;
    target.mTvItemGarnishPrice = null;
    target.mTvItemAddGarnish = null;
  }
}
