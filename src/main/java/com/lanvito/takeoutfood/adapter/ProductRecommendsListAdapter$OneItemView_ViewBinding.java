/*
 * Finds the required tvTitle and tvContent TextViews and the mgridview MyGridView in a
 * ProductRecommendsListAdapter row and stores them on the row, then nulls all three on unbind.
 * Each lookup throws if its id is missing or the view has another type.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.MyGridView;

public class ProductRecommendsListAdapter$OneItemView_ViewBinding implements Unbinder {
  private ProductRecommendsListAdapter.OneItemView target;

  @UiThread
  public ProductRecommendsListAdapter$OneItemView_ViewBinding(
      ProductRecommendsListAdapter.OneItemView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.mgridview = Utils.findRequiredViewAsType(source, R.id.mgridview, "field 'mgridview'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRecommendsListAdapter.OneItemView target = this.target;
    // Unbind works once: it nulls target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.mgridview = null;
  }
}
