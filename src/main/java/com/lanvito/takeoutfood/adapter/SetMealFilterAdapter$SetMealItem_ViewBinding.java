/*
 * Binds the single filter label of a SetMealItem row to its tvFliter field by id when constructed,
 * and clears it on unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SetMealFilterAdapter$SetMealItem_ViewBinding implements Unbinder {
  private SetMealFilterAdapter.SetMealItem target;

  @UiThread
  public SetMealFilterAdapter$SetMealItem_ViewBinding(SetMealFilterAdapter.SetMealItem target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks tv_fliter or that view is not a TextView.
    target.tvFliter = Utils.findRequiredViewAsType(source, R.id.tv_fliter, "field 'tvFliter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealFilterAdapter.SetMealItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFliter = null;
  }
}
