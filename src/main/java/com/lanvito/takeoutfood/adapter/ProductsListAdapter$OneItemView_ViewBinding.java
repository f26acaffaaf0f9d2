/*
 * Finds six required views in a ProductsListAdapter row (discount, name, flow layout of chips,
 * sell price, original price and the round image) and stores them on the row, then nulls each on
 * unbind. Each lookup throws if its id is missing or the view has another type.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class ProductsListAdapter$OneItemView_ViewBinding implements Unbinder {
  private ProductsListAdapter.OneItemView target;

  @UiThread
  public ProductsListAdapter$OneItemView_ViewBinding(ProductsListAdapter.OneItemView target,
      View source) {
    this.target = target;

    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.flowLayoutView = Utils.findRequiredViewAsType(source, R.id.flowLayout_view, "field 'flowLayoutView'", FlowLayout.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsListAdapter.OneItemView target = this.target;
    // Unbind works once: it nulls target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscount = null;
    target.itemName = null;
    target.flowLayoutView = null;
    target.sellPrice = null;
    target.originalPrice = null;
    target.ivImage = null;
  }
}
