/*
 * Binds the single name TextView of a SiemText holder by id and nulls it in unbind(). A second
 * unbind() throws because target is cleared first.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SpecItemAdapter$SiemText_ViewBinding implements Unbinder {
  private SpecItemAdapter.SiemText target;

  @UiThread
  public SpecItemAdapter$SiemText_ViewBinding(SpecItemAdapter.SiemText target, View source) {
    this.target = target;

    // Throws IllegalStateException when the row layout lacks tv_name or it is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SpecItemAdapter.SiemText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvName = null;
  }
}
