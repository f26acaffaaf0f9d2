/*
 * Binds AllSearchActivity's six view fields to views looked up by id in a source view, and clears
 * them on unbind. Each lookup is required and typed, so a missing id or a wrong widget class fails
 * when binding, not later in the activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class AllSearchActivity_ViewBinding implements Unbinder {
  private AllSearchActivity target;

  @UiThread
  public AllSearchActivity_ViewBinding(AllSearchActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.inputClear = Utils.findRequiredViewAsType(source, R.id.input_clear, "field 'inputClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.RlType = Utils.findRequiredViewAsType(source, R.id.Rl_type, "field 'RlType'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    // Nulling each bound view lets the views be released with the activity after unbinding.
    target.ivBack = null;
    target.etSearch = null;
    target.inputClear = null;
    target.tvSearch = null;
    target.RlType = null;
    target.content = null;
  }
}
