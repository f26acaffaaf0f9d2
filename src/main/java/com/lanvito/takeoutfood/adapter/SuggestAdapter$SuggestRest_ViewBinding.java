/*
 * ButterKnife binding for a restaurant suggestion row: the constructor finds the name and info
 * text views and the root and crossing layouts in the source view and assigns them to the holder's
 * fields. unbind nulls all four, and it can run only once.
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

public class SuggestAdapter$SuggestRest_ViewBinding implements Unbinder {
  private SuggestAdapter.SuggestRest target;

  @UiThread
  public SuggestAdapter$SuggestRest_ViewBinding(SuggestAdapter.SuggestRest target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.mrootView = Utils.findRequiredViewAsType(source, R.id.mroot_view, "field 'mrootView'", LinearLayout.class);
    target.mBoatView = Utils.findRequiredViewAsType(source, R.id.m_boat_view, "field 'mBoatView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestAdapter.SuggestRest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above and
    // throws IllegalStateException.
    this.target = null;

    target.tvName = null;
    target.tvInfo = null;
    target.mrootView = null;
    target.mBoatView = null;
  }
}
