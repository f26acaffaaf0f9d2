/*
 * ButterKnife binding for SelectAddressActivity: the constructor looks up six views by id in the
 * given root view and assigns them to the activity's fields. A missing view fails with an
 * exception naming the field, and unbind nulls the same six fields once.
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

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so that a second call can be detected.
   */
  private SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // topLine is a plain View field, so it is found without a type cast.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.addNewAddress = Utils.findRequiredViewAsType(source, R.id.add_new_address, "field 'addNewAddress'", TextView.class);
    target.rdgTab = Utils.findRequiredViewAsType(source, R.id.rdg_tab, "field 'rdgTab'", LinearLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RecyclerView.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'mtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.topLine = null;
    target.addNewAddress = null;
    target.rdgTab = null;
    target.rlAddress = null;
    target.mtitle = null;
  }
}
