/*
 * Binds each view field of a favourite-restaurant row holder to the child view with the matching
 * id in the row, and clears those fields again on unbind. The constructor looks up all twelve
 * views at once, so the row layout must contain every id with the declared type. unbind may be
 * called only once, because a second call finds no target and throws.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;

public class MyFavouriteAdapter$RestaurantViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. unbind sets it to null so that a repeated call can
   * be detected.
   */
  private MyFavouriteAdapter.RestaurantViewHolder target;

  /**
   * Must run on the UI thread. source is the inflated row and target is the holder whose
   * package-visible fields are filled.
   */
  @UiThread
  public MyFavouriteAdapter$RestaurantViewHolder_ViewBinding(
      MyFavouriteAdapter.RestaurantViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type makes the call throw, and
    // the quoted field description is the name the error message uses.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ivRestStatus = Utils.findRequiredViewAsType(source, R.id.iv_rest_status, "field 'ivRestStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
    target.tvRestInfo = Utils.findRequiredViewAsType(source, R.id.tv_rest_info, "field 'tvRestInfo'", TextView.class);
    target.iconBreak = Utils.findRequiredViewAsType(source, R.id.iv_break, "field 'iconBreak'", ImageView.class);
    target.promoView = Utils.findRequiredViewAsType(source, R.id.promo_View, "field 'promoView'", LinearLayout.class);
    target.mShowMoreView = Utils.findRequiredViewAsType(source, R.id.show_more_view, "field 'mShowMoreView'", TextView.class);
    target.mPromoList = Utils.findRequiredViewAsType(source, R.id.promo_list, "field 'mPromoList'", LinearLayout.class);
    target.mIvFavoriteIcon = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'mIvFavoriteIcon'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.mTvPreTag = Utils.findRequiredViewAsType(source, R.id.tv_pre_tag, "field 'mTvPreTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavouriteAdapter.RestaurantViewHolder target = this.target;
    // A second unbind call ends here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the holder no longer refers to the row's views through these
    // fields.
    target.icon = null;
    target.ivRestStatus = null;
    target.tvName = null;
    target.tvCuisine = null;
    target.tvRestInfo = null;
    target.iconBreak = null;
    target.promoView = null;
    target.mShowMoreView = null;
    target.mPromoList = null;
    target.mIvFavoriteIcon = null;
    target.mFlowLayout = null;
    target.mTvPreTag = null;
  }
}
