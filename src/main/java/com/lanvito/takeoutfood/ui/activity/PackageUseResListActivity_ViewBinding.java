/*
 * Binds the single RecyclerView of PackageUseResListActivity at creation and clears it on unbind,
 * which throws if it is called a second time.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PackageUseResListActivity_ViewBinding implements Unbinder {
  private PackageUseResListActivity target;

  @UiThread
  public PackageUseResListActivity_ViewBinding(PackageUseResListActivity target, View source) {
    this.target = target;

    // Fails at bind time unless rel_res_list exists in the layout and is a RecyclerView.
    target.relResList = Utils.findRequiredViewAsType(source, R.id.rel_res_list, "field 'relResList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageUseResListActivity target = this.target;
    // The cleared target marks the binding as spent, so repeated unbinding is reported instead of
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relResList = null;
  }
}
