/*
 * Looks up each view that the cart screen's @BindView fields name and assigns it to the activity,
 * then clears the same fields on unbind. A lookup fails when its view is missing or has the wrong
 * type, and the error names the quoted field. unbind can succeed only once, because a second call
 * finds target null and throws.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class MyCartActivity_ViewBinding implements Unbinder {
  private MyCartActivity target;

  @UiThread
  public MyCartActivity_ViewBinding(MyCartActivity target, View source) {
    this.target = target;

    target.mCartList = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'mCartList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view fields is what makes a repeated unbind call fail.
    this.target = null;

    target.mCartList = null;
    target.smartRefreshLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvAddress = null;
  }
}
