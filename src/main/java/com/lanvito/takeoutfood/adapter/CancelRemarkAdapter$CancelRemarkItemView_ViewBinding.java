/*
 * Wires the remark text, check mark and row container of a CancelRemarkItemView to views found in
 * its row, and releases them on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class CancelRemarkAdapter$CancelRemarkItemView_ViewBinding implements Unbinder {
  private CancelRemarkAdapter.CancelRemarkItemView target;

  @UiThread
  public CancelRemarkAdapter$CancelRemarkItemView_ViewBinding(CancelRemarkAdapter.CancelRemarkItemView item, View source) {
    this.target = item;
    // Fields are assigned through the item parameter, which is the same object as target; each
    // lookup throws when its id is absent or its view is of the wrong type.
    item.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    item.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
    item.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_cancel, "field 'itemCancel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelRemarkAdapter.CancelRemarkItemView cancelRemarkItemView = this.target;
    if (cancelRemarkItemView != null) {
      // Nulling target first makes a repeated unbind throw instead of silently succeeding.
      this.target = null;
      cancelRemarkItemView.tvRemark = null;
      cancelRemarkItemView.checkIv = null;
      cancelRemarkItemView.itemCancel = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
