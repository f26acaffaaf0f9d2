/*
 * Looks up each required child view of a food list row and stores it in the matching field of an
 * H5FoodListAdapter.ListItem, then clears those fields on unbind. The constructor must run on the
 * UI thread before the row's bind code reads any field. Unbind can succeed only once, because it
 * nulls the target reference that it checks.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.lanvito.takeoutfood.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class H5FoodListAdapter$ListItem_ViewBinding implements Unbinder {
  /**
   * Holds the row whose fields were filled; it stays non-null until unbind runs, and that is what
   * lets unbind detect a repeated call.
   */
  private H5FoodListAdapter.ListItem target;

  @UiThread
  public H5FoodListAdapter$ListItem_ViewBinding(H5FoodListAdapter.ListItem target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view is not of the requested class, so the row layout must contain all nine views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", TextView.class);
    target.btn_add_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'btn_add_cart'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
    target.tvRestInfo = Utils.findRequiredViewAsType(source, R.id.tv_rest_info, "field 'tvRestInfo'", TextView.class);
    target.TopImageView = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'TopImageView'", ImageView.class);
    target.mTvOrginPrice = Utils.findRequiredViewAsType(source, R.id.orgin_price, "field 'mTvOrginPrice'", TextView.class);
    target.mTvnoSupply = Utils.findRequiredViewAsType(source, R.id.nonSupplyTimeViewbottom, "field 'mTvnoSupply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5FoodListAdapter.ListItem target = this.target;
    // A second unbind finds the target already cleared and throws, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above trips on any
    // later call.
    this.target = null;

    // Clearing every view field lets the row drop its references to the inflated views.
    target.icon = null;
    target.iv_price = null;
    target.btn_add_cart = null;
    target.tvName = null;
    target.tvCuisine = null;
    target.tvRestInfo = null;
    target.TopImageView = null;
    target.mTvOrginPrice = null;
    target.mTvnoSupply = null;
  }
}
