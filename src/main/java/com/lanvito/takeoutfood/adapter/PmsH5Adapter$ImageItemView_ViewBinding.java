/*
 * Finds the required mImage ImageView in an ImageItemView row's view and stores it on the row,
 * then clears it on unbind. The lookup throws if that id is missing from the layout or is not an
 * ImageView.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PmsH5Adapter$ImageItemView_ViewBinding implements Unbinder {
  private PmsH5Adapter.ImageItemView target;

  @UiThread
  public PmsH5Adapter$ImageItemView_ViewBinding(PmsH5Adapter.ImageItemView target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PmsH5Adapter.ImageItemView target = this.target;
    // Unbind works once: it nulls target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
