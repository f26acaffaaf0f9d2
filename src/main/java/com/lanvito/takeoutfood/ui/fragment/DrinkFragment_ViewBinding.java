/*
 * Butter Knife binding for DrinkFragment: the constructor finds R.id.recyclerView and
 * R.id.rl_activity in the source view and stores them, typed, in the fragment's fields. It fails
 * if either view is missing or has another type.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.LinkageRecyclerView;

public class DrinkFragment_ViewBinding implements Unbinder {
  private DrinkFragment target;

  @UiThread
  public DrinkFragment_ViewBinding(DrinkFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LinkageRecyclerView.class);
    target.mRlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'mRlActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRlActivity = null;
  }
}
