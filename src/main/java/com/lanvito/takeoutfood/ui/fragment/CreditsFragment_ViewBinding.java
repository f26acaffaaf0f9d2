/*
 * Binds rvCoupons to the required RecyclerView with id rv_coupons and throws if that view is
 * missing or of another type; unbind nulls the field and throws if called a second time.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class CreditsFragment_ViewBinding implements Unbinder {
  private CreditsFragment target;

  @UiThread
  public CreditsFragment_ViewBinding(CreditsFragment target, View source) {
    this.target = target;

    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsFragment target = this.target;
    // The target is cleared first, which is what makes a repeat call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupons = null;
  }
}
