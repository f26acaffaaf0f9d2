/*
 * Connects a PackageResItem row holder to its layout. The constructor finds the name, distance and
 * address text views and the phone image by id inside the row view and stores them in the holder.
 * unbind sets the same four fields back to null and drops the holder.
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

public class PackDetailResListAdapter$PackageResItem_ViewBinding implements Unbinder {
  private PackDetailResListAdapter.PackageResItem target;

  @UiThread
  public PackDetailResListAdapter$PackageResItem_ViewBinding(
      PackDetailResListAdapter.PackageResItem target, View source) {
    this.target = target;

    // Throws when an id is missing from the row view; the quoted field name labels that error.
    target.resName = Utils.findRequiredViewAsType(source, R.id.res_name, "field \'resName\'", TextView.class);
    target.resDistance = Utils.findRequiredViewAsType(source, R.id.res_distance, "field \'resDistance\'", TextView.class);
    target.resAddress = Utils.findRequiredViewAsType(source, R.id.res_address, "field \'resAddress\'", TextView.class);
    target.resPhone = Utils.findRequiredViewAsType(source, R.id.res_phone, "field \'resPhone\'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackDetailResListAdapter.PackageResItem target = this.target;
    // A second unbind fails here because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resName = null;
    target.resDistance = null;
    target.resAddress = null;
    target.resPhone = null;
  }
}
