/*
 * Binds the RoundImageView of a Siem holder by id and nulls it in unbind(). A second unbind()
 * throws because target is already null.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class SpecItemAdapter$Siem_ViewBinding implements Unbinder {
  private SpecItemAdapter.Siem target;

  @UiThread
  public SpecItemAdapter$Siem_ViewBinding(SpecItemAdapter.Siem target, View source) {
    this.target = target;

    // Throws IllegalStateException when the layout lacks iv_imag or it is not a RoundImageView.
    target.ivImag = Utils.findRequiredViewAsType(source, R.id.iv_imag, "field 'ivImag'", RoundImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SpecItemAdapter.Siem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ivImag = null;
  }
}
