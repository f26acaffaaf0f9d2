/*
 * Looks up the required last_buy_rl RecyclerView in the row and stores it in
 * RestDetilsLastItem.lastBuyRl. unbind clears it and throws if the bindings are already cleared.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RestDetilsLastItem_ViewBinding implements Unbinder {
  private RestDetilsLastItem target;

  @UiThread
  public RestDetilsLastItem_ViewBinding(RestDetilsLastItem target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a RecyclerView.
    target.lastBuyRl = Utils.findRequiredViewAsType(source, R.id.last_buy_rl, "field 'lastBuyRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestDetilsLastItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastBuyRl = null;
  }
}
