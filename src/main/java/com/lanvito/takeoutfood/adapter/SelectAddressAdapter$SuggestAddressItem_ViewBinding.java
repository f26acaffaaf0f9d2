/*
 * Wires a SuggestAddressItem row to its layout. The constructor looks up the title, the address
 * text and the clickable container by id in the row view and stores them in the holder's fields.
 * unbind later clears those fields so the holder stops referring to the views.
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

public class SelectAddressAdapter$SuggestAddressItem_ViewBinding implements Unbinder {
  private SelectAddressAdapter.SuggestAddressItem target;

  @UiThread
  public SelectAddressAdapter$SuggestAddressItem_ViewBinding(
      SelectAddressAdapter.SuggestAddressItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mSuggerContent = Utils.findRequiredViewAsType(source, R.id.suggerContent, "field 'mSuggerContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.SuggestAddressItem target = this.target;
    // Clearing target first makes a second unbind call fail here with an exception instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvAddress = null;
    target.mSuggerContent = null;
  }
}
