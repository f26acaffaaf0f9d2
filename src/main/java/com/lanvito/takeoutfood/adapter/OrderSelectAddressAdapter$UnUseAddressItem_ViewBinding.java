/*
 * Fills the title, tvAddress and tvRecipient fields of an
 * OrderSelectAddressAdapter.UnUseAddressItem from its row view, and clears them in unbind. The
 * constructor needs a view whose layout contains all three ids. unbind can run only once, since it
 * nulls the stored target.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class OrderSelectAddressAdapter$UnUseAddressItem_ViewBinding implements Unbinder {
  private OrderSelectAddressAdapter.UnUseAddressItem target;

  @UiThread
  public OrderSelectAddressAdapter$UnUseAddressItem_ViewBinding(
      OrderSelectAddressAdapter.UnUseAddressItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSelectAddressAdapter.UnUseAddressItem target = this.target;
    // A second unbind finds target null and throws, instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvAddress = null;
    target.tvRecipient = null;
  }
}
