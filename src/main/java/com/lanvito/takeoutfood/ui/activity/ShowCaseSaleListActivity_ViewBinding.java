/*
 * Binds the three views of the sale-list screen into the activity's fields and clears them again.
 * The constructor looks each one up by id in the source view and checks its type. unbind nulls the
 * fields and drops the target, so a second unbind throws.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class ShowCaseSaleListActivity_ViewBinding implements Unbinder {
  private ShowCaseSaleListActivity target;

  @UiThread
  public ShowCaseSaleListActivity_ViewBinding(ShowCaseSaleListActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, and the quoted field name appears in that error.
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLLNoData = Utils.findRequiredViewAsType(source, R.id.mLLNoData, "field 'mLLNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCaseSaleListActivity target = this.target;
    // Unbinding twice is rejected, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canContentView = null;
    target.refreshLayout = null;
    target.mLLNoData = null;
  }
}
