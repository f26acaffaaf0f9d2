/*
 * Binds the show-case item's image view from the row's root view and releases it again on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

/**
 * Fills the single image field.
 */
public class ShowCaseAdapter$Item_ViewBinding implements Unbinder {
  private ShowCaseAdapter$Item target;

  @UiThread
  public ShowCaseAdapter$Item_ViewBinding(ShowCaseAdapter$Item target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCaseAdapter$Item target = this.target;
    // target is nulled before the field is cleared, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
