/*
 * Binds MyAddressActivity's three view fields by id under source and nulls them again in unbind. A
 * missing id or a wrong view type throws in the constructor, and calling unbind twice throws an
 * IllegalStateException.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
    this.target = target;

    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.mBtnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'mBtnAddress'", RelativeLayout.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what lets the check above detect a second unbind.
    this.target = null;

    target.rvAddress = null;
    target.mBtnAddress = null;
    target.mRootview = null;
  }
}
