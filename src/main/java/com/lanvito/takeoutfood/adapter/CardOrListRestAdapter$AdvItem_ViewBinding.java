/*
 * Connects an AdvItem holder to its layout. The constructor looks up the ad image and the delete
 * icon under source by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.AdvImageVIew;

public class CardOrListRestAdapter$AdvItem_ViewBinding implements Unbinder {
  private CardOrListRestAdapter.AdvItem target;

  @UiThread
  public CardOrListRestAdapter$AdvItem_ViewBinding(CardOrListRestAdapter.AdvItem target,
      View source) {
    this.target = target;

    target.mAdvImage = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'mAdvImage'", AdvImageVIew.class);
    target.mAdvDelete = Utils.findRequiredViewAsType(source, R.id.course_delete, "field 'mAdvDelete'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CardOrListRestAdapter.AdvItem target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdvImage = null;
    target.mAdvDelete = null;
  }
}
