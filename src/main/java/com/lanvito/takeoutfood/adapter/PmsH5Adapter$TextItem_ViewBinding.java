/*
 * Finds the required tv_text TextView in a TextItem row's view and stores it on the row, then
 * clears it on unbind. The lookup throws if that id is missing or is not a TextView.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PmsH5Adapter$TextItem_ViewBinding implements Unbinder {
  private PmsH5Adapter.TextItem target;

  @UiThread
  public PmsH5Adapter$TextItem_ViewBinding(PmsH5Adapter.TextItem target, View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PmsH5Adapter.TextItem target = this.target;
    // Unbind works once: it nulls target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
  }
}
