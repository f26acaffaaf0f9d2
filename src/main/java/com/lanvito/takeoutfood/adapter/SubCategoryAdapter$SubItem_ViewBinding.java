/*
 * Binds the filter label TextView of a SubItem holder by id and nulls it in unbind(). A second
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

public class SubCategoryAdapter$SubItem_ViewBinding implements Unbinder {
  private SubCategoryAdapter.SubItem target;

  @UiThread
  public SubCategoryAdapter$SubItem_ViewBinding(SubCategoryAdapter.SubItem target, View source) {
    this.target = target;

    // Throws IllegalStateException when the row layout lacks tv_fliter or it is not a TextView.
    target.tvFliter = Utils.findRequiredViewAsType(source, R.id.tv_fliter, "field 'tvFliter'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SubCategoryAdapter.SubItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvFliter = null;
  }
}
