/*
 * Binds SetMealListActivity's annotated view fields to views found by id in a source view, and
 * clears them in unbind. The constructor assigns each field through ButterKnife's Utils, which
 * fails when a required view is missing or has the wrong type. unbind nulls the target reference
 * and then every field, so a second call fails.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class SetMealListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; the guard there uses that to detect a repeated call.
   */
  private SetMealListActivity target;

  @UiThread
  public SetMealListActivity_ViewBinding(SetMealListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.restRecyclerview = Utils.findRequiredViewAsType(source, R.id.rest_recyclerview, "field 'restRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mShreView = Utils.findRequiredViewAsType(source, R.id.shreView, "field 'mShreView'", ImageView.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'mShowView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealListActivity target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the bound views be released together with this binding.
    target.back = null;
    target.tvTitle = null;
    target.titleBar = null;
    target.restRecyclerview = null;
    target.refreshLayout = null;
    target.mShreView = null;
    target.mShowView = null;
  }
}
