/*
 * Connects an UnUseAddressItem row to its title, address and recipient text views by id when the
 * binding is constructed, and sets those holder fields back to null on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SelectAddressAdapter$UnUseAddressItem_ViewBinding implements Unbinder {
  private SelectAddressAdapter.UnUseAddressItem target;

  @UiThread
  public SelectAddressAdapter$UnUseAddressItem_ViewBinding(
      SelectAddressAdapter.UnUseAddressItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, so
    // the row layout and the holder fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.UnUseAddressItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvAddress = null;
    target.tvRecipient = null;
  }
}
