/*
 * Binds SelectCityActivity's annotated view fields to views found by id in a source view, and
 * clears them again in unbind. The constructor assigns each field in turn through ButterKnife's
 * Utils, which fails when a required view is missing or has the wrong type. unbind nulls every
 * bound field and can run only once per binding.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.CitySideIndexBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were bound; set to null on unbind to mark the binding as
   * cleared.
   */
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The field is declared as a plain View, so the untyped lookup is enough.
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.relativeMainTitle = Utils.findRequiredViewAsType(source, R.id.relative_main_title, "field 'relativeMainTitle'", RelativeLayout.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cpOverlay, "field 'cpOverlay'", TextView.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cpSideIndexBar, "field 'cpSideIndexBar'", CitySideIndexBar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvRight = null;
    target.viewTitleLine = null;
    target.relativeMainTitle = null;
    target.tvCurrent = null;
    target.mRecyclerView = null;
    target.cpOverlay = null;
    target.cpSideIndexBar = null;
    target.rootView = null;
  }
}
