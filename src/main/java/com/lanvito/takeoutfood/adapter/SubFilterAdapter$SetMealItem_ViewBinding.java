/*
 * ButterKnife binding for a sub-filter chip holder: the constructor finds the required text view
 * in the inflated source and stores it on the holder, and unbind clears it again.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SubFilterAdapter$SetMealItem_ViewBinding implements Unbinder {
  private SubFilterAdapter.SetMealItem target;

  @UiThread
  public SubFilterAdapter$SetMealItem_ViewBinding(SubFilterAdapter.SetMealItem target,
      View source) {
    this.target = target;

    target.tvFliter = Utils.findRequiredViewAsType(source, R.id.tv_fliter, "field 'tvFliter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubFilterAdapter.SetMealItem target = this.target;
    // The target is set to null on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFliter = null;
  }
}
