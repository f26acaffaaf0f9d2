/*
 * Binds PackageOrderFragment's order list, refresh layout, empty-data view and root layout by id,
 * and fails at construction if any is missing or of another type. unbind nulls all four fields and
 * throws if called twice. After unbind, the null checks in OrderListCallback keep a late reply
 * from touching the cleared views.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class PackageOrderFragment_ViewBinding implements Unbinder {
  private PackageOrderFragment target;

  @UiThread
  public PackageOrderFragment_ViewBinding(PackageOrderFragment target, View source) {
    this.target = target;

    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    // Must be a SmartRefreshLayout, because the fragment wraps it with LoadSir and attaches its
    // refresh and load-more listeners.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNotDataView = Utils.findRequiredViewAsType(source, R.id.not_data_view, "field 'mNotDataView'", LinearLayout.class);
    target.rootViewLin = Utils.findRequiredViewAsType(source, R.id.root_view_lin, "field 'rootViewLin'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PackageOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail at the check above.
    this.target = null;

    // After this the fragment's view fields are null, so replies that arrive later skip the view
    // updates.
    target.mRvOrderList = null;
    target.mRefreshLayout = null;
    target.mNotDataView = null;
    target.rootViewLin = null;
  }
}
