/*
 * Butter Knife binding that fills the ImageItem's imageView from the row view and clears it again
 * on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ImageListAdapter$ImageItem_ViewBinding implements Unbinder {
  private ImageListAdapter.ImageItem target;

  @UiThread
  public ImageListAdapter$ImageItem_ViewBinding(ImageListAdapter.ImageItem target, View source) {
    this.target = target;

    // Throws if the id is missing or is not an ImageView, and names the quoted field in the error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_dialog_resturant, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.ImageItem target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
