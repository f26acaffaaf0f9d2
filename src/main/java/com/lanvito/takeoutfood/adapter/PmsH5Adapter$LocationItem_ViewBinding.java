/*
 * Finds the required TvLocation TextView in a LocationItem row's view and stores it on the row,
 * then clears it on unbind. The lookup throws if that id is missing from the layout or is not a
 * TextView.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PmsH5Adapter$LocationItem_ViewBinding implements Unbinder {
  private PmsH5Adapter.LocationItem target;

  @UiThread
  public PmsH5Adapter$LocationItem_ViewBinding(PmsH5Adapter.LocationItem target, View source) {
    this.target = target;

    target.TvLocation = Utils.findRequiredViewAsType(source, R.id.TvLocation, "field 'TvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PmsH5Adapter.LocationItem target = this.target;
    // Unbind works once: it nulls target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvLocation = null;
  }
}
