/*
 * Attaches PhotoDialogActivity's bannerView and messageClose fields to the views with matching ids
 * in the source view. It nulls them on unbind so the activity keeps no view references.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.zhpan.bannerview.BannerViewPager;

public class PhotoDialogActivity_ViewBinding implements Unbinder {
  private PhotoDialogActivity target;

  @UiThread
  public PhotoDialogActivity_ViewBinding(PhotoDialogActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails during binding.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.messageClose = Utils.findRequiredViewAsType(source, R.id.messageClose, "field 'messageClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDialogActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.messageClose = null;
  }
}
