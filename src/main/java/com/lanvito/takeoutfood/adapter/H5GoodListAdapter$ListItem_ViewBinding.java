/*
 * Finds the required views of a goods grid cell inside its root view and assigns them to an
 * H5GoodListAdapter.ListItem, then nulls those fields on unbind. The constructor runs on the UI
 * thread and must finish before the cell's bind code touches any field. Unbind works once, then
 * throws, because it clears the target it checks.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.nex3z.flowlayout.FlowLayout;

import org.raphets.roundimageview.RoundImageView;

public class H5GoodListAdapter$ListItem_ViewBinding implements Unbinder {
  private H5GoodListAdapter.ListItem target;

  @UiThread
  public H5GoodListAdapter$ListItem_ViewBinding(H5GoodListAdapter.ListItem target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw with the field name in the
    // message, so all seven views must be present in the cell layout.
    target.goodImage = Utils.findRequiredViewAsType(source, R.id.good_image, "field 'goodImage'", RoundImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.orgPrice = Utils.findRequiredViewAsType(source, R.id.org_price, "field 'orgPrice'", TextView.class);
    target.flowLayoutView = Utils.findRequiredViewAsType(source, R.id.flowLayout_view, "field 'flowLayoutView'", FlowLayout.class);
    target.mAddCart = Utils.findRequiredViewAsType(source, R.id.add_cart, "field 'mAddCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5GoodListAdapter.ListItem target = this.target;
    // Calling unbind a second time fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the cell's hold on its views after unbinding.
    target.goodImage = null;
    target.tvDiscount = null;
    target.tvFoodName = null;
    target.tvPrice = null;
    target.orgPrice = null;
    target.flowLayoutView = null;
    target.mAddCart = null;
  }
}
