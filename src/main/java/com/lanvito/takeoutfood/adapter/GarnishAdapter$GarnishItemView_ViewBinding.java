/*
 * Looks up the garnish row's name and count TextViews when constructed and nulls them on unbind,
 * implementing ButterKnife's Unbinder for that row.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class GarnishAdapter$GarnishItemView_ViewBinding implements Unbinder {
  private GarnishAdapter$GarnishItemView target;

  @UiThread
  public GarnishAdapter$GarnishItemView_ViewBinding(GarnishAdapter$GarnishItemView target, View source) {
    this.target = target;

    // Throws during binding if the id is absent from the inflated layout or the view isn't a
    // TextView; the quoted field name goes into that error.
    target.mTvItemGarnishName = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish_name, "field 'mTvItemGarnishName'", TextView.class);
    target.mTvItemGarnishCount = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish_count, "field 'mTvItemGarnishCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishAdapter$GarnishItemView target = this.target;
    // A second unbind call throws here; the first one drops the target and both view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemGarnishName = null;
    target.mTvItemGarnishCount = null;
  }
}
