/*
 * Connects the address picker's six view fields to views under a layout root using ButterKnife and
 * clears them on unbind. The constructor must come first, and unbind may run only once, because a
 * second call throws.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class OrderSelectAddressActivity_ViewBinding implements Unbinder {
  private OrderSelectAddressActivity target;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction throw.
   */
  @UiThread
  public OrderSelectAddressActivity_ViewBinding(OrderSelectAddressActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // topLine is fetched as a plain View with no class check, while each of the others must match
    // its declared class.
    target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
    target.addNewAddress = Utils.findRequiredViewAsType(source, R.id.add_new_address, "field 'addNewAddress'", TextView.class);
    target.rdgTab = Utils.findRequiredViewAsType(source, R.id.rdg_tab, "field 'rdgTab'", LinearLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RecyclerView.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'mtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind call fail with the exception above.
    this.target = null;

    target.ivClose = null;
    target.topLine = null;
    target.addNewAddress = null;
    target.rdgTab = null;
    target.rlAddress = null;
    target.mtitle = null;
  }
}
