/*
 * Looks up the name, address and phone views of a PackageResItem row and stores them in the
 * holder's fields, then nulls them on unbind so the holder stops referencing the row.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ApplyStoreResListAdapter$PackageResItem_ViewBinding implements Unbinder {
  private ApplyStoreResListAdapter.PackageResItem target;

  @UiThread
  public ApplyStoreResListAdapter$PackageResItem_ViewBinding(ApplyStoreResListAdapter.PackageResItem item, View source) {
    this.target = item;
    this.target.resName = Utils.findRequiredViewAsType(source, R.id.res_name, "field 'resName'", TextView.class);
    this.target.resAddress = Utils.findRequiredViewAsType(source, R.id.res_address, "field 'resAddress'", TextView.class);
    // The phone control is looked up as an ImageView; a view of another type under this id makes
    // the lookup throw.
    this.target.resPhone = Utils.findRequiredViewAsType(source, R.id.res_phone, "field 'resPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyStoreResListAdapter.PackageResItem packageResItem = this.target;
    if (packageResItem != null) {
      // The target is cleared before the fields, so calling unbind a second time reaches the
      // IllegalStateException.
      this.target = null;
      packageResItem.resName = null;
      packageResItem.resAddress = null;
      packageResItem.resPhone = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
