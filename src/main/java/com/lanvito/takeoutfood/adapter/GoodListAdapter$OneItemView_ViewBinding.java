/*
 * Binds a GoodListAdapter.OneItemView holder to its product row. The constructor finds the
 * discount label, tag flow layout, rounded image, name, price, original price and add-to-cart
 * button by id within the source view and assigns them to the holder. The library helper throws if
 * any of these is missing or has another type. unbind nulls them again.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class GoodListAdapter$OneItemView_ViewBinding implements Unbinder {
  private GoodListAdapter.OneItemView target;

  @UiThread
  public GoodListAdapter$OneItemView_ViewBinding(GoodListAdapter.OneItemView target, View source) {
    this.target = target;

    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The tag container here is the third-party FlowLayout, which the holder fills with plain
    // child views.
    target.flowLayoutView = Utils.findRequiredViewAsType(source, R.id.flow_layout_view, "field 'flowLayoutView'", FlowLayout.class);
    target.goodImage = Utils.findRequiredViewAsType(source, R.id.good_image, "field 'goodImage'", RoundImageView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.orgPrice = Utils.findRequiredViewAsType(source, R.id.org_price, "field 'orgPrice'", TextView.class);
    target.mAddCart = Utils.findRequiredViewAsType(source, R.id.add_cart, "field 'mAddCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListAdapter.OneItemView target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscount = null;
    target.flowLayoutView = null;
    target.goodImage = null;
    target.tvFoodName = null;
    target.tvPrice = null;
    target.orgPrice = null;
    target.mAddCart = null;
  }
}
