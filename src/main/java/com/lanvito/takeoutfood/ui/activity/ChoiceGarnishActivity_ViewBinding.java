/*
 * Binds the RecyclerView, total-price text and ensure button of ChoiceGarnishActivity by id, and
 * nulls them on unbind. findRequiredViewAsType gets a field description that the library uses when
 * a required view is missing or has the wrong type.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ChoiceGarnishActivity_ViewBinding implements Unbinder {
  private ChoiceGarnishActivity target;

  @UiThread
  public ChoiceGarnishActivity_ViewBinding(ChoiceGarnishActivity target, View source) {
    this.target = target;

    target.mRvChoiceGarnish = Utils.findRequiredViewAsType(source, R.id.rv_choice_garnish, "field 'mRvChoiceGarnish'", RecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceGarnishActivity target = this.target;
    // Only the first unbind succeeds: target is cleared on that call, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvChoiceGarnish = null;
    target.mTvTotalPrice = null;
    target.mTvEnsure = null;
  }
}
