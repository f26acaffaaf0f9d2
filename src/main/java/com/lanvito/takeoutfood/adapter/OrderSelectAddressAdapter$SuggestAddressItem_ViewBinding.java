/*
 * Fills the view fields of an OrderSelectAddressAdapter.SuggestAddressItem from an inflated row
 * and clears them again. The constructor looks up each view by id in source and stores it on the
 * holder. unbind nulls the stored target and then those fields, so it can succeed only once per
 * binding.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class OrderSelectAddressAdapter$SuggestAddressItem_ViewBinding implements Unbinder {
  private OrderSelectAddressAdapter.SuggestAddressItem target;

  @UiThread
  public OrderSelectAddressAdapter$SuggestAddressItem_ViewBinding(
      OrderSelectAddressAdapter.SuggestAddressItem target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // missing from source, so a row layout lacking title, tv_address or liner_sugger_content fails
    // here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mSuggerContent = Utils.findRequiredViewAsType(source, R.id.liner_sugger_content, "field 'mSuggerContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSelectAddressAdapter.SuggestAddressItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvAddress = null;
    target.mSuggerContent = null;
  }
}
