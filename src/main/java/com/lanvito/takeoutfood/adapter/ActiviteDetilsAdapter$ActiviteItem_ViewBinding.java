/*
 * Fills the itemLayout field of an ActiviteItem holder from its inflated row view and clears it
 * again on unbind; each binding is meant to be unbound once.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ActiviteDetilsAdapter$ActiviteItem_ViewBinding implements Unbinder {
  private ActiviteDetilsAdapter.ActiviteItem target;

  @UiThread
  public ActiviteDetilsAdapter$ActiviteItem_ViewBinding(ActiviteDetilsAdapter.ActiviteItem item, View source) {
    this.target = item;
    // Butter Knife's findRequiredViewAsType throws if the view is missing or is not a
    // LinearLayout, so a layout without this id fails at bind time.
    this.target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiviteDetilsAdapter.ActiviteItem activiteItem = this.target;
    if (activiteItem != null) {
      this.target = null;
      activiteItem.itemLayout = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
