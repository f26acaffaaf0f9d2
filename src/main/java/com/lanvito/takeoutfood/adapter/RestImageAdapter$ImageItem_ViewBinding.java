/*
 * Binds ImageItem's single image field to the ImageView with id image in the row, and unbind sets
 * it back to null. A second unbind throws because the target is already null.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RestImageAdapter$ImageItem_ViewBinding implements Unbinder {
  private RestImageAdapter.ImageItem target;

  @UiThread
  public RestImageAdapter$ImageItem_ViewBinding(RestImageAdapter.ImageItem target, View source) {
    this.target = target;

    // This throws if the row layout has no ImageView with that id.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestImageAdapter.ImageItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
