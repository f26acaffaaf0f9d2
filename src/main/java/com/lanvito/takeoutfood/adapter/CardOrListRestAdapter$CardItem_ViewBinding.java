/*
 * Fills a CardItem holder's eleven view fields from the inflated card layout and clears them on
 * unbind. The constructor resolves each field by id under source with
 * Utils.findRequiredViewAsType, which fails with an exception naming the quoted field when the
 * view is absent or of another type. unbind nulls target first, so a repeat call throws instead of
 * clearing twice.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.MyNestedScrollView;
import com.lanvito.takeoutfood.widget.RoundImageView;

public class CardOrListRestAdapter$CardItem_ViewBinding implements Unbinder {
  private CardOrListRestAdapter.CardItem target;

  @UiThread
  public CardOrListRestAdapter$CardItem_ViewBinding(CardOrListRestAdapter.CardItem target,
      View source) {
    this.target = target;

    // Custom widget types such as RoundImageView and MyNestedScrollView are type-checked the same
    // way, so the layout must put these classes (or subclasses) at these ids.
    target.cartIcon = Utils.findRequiredViewAsType(source, R.id.cart_icon, "field 'cartIcon'", RoundImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
    target.tvRestInfo = Utils.findRequiredViewAsType(source, R.id.tv_rest_info, "field 'tvRestInfo'", TextView.class);
    target.promoView = Utils.findRequiredViewAsType(source, R.id.promo_view, "field 'promoView'", LinearLayout.class);
    target.mPromoList = Utils.findRequiredViewAsType(source, R.id.promo_list, "field 'mPromoList'", LinearLayout.class);
    target.mShowMoreView = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'mShowMoreView'", TextView.class);
    target.mframeLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_id, "field 'mframeLayout'", FrameLayout.class);
    target.mscrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_promo, "field 'mscrollView'", MyNestedScrollView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.rest_flow_layout, "field 'mFlowLayout'", FlowLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CardOrListRestAdapter.CardItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binder keeps no reference to the holder, and the field assignments below
    // stop the holder pointing at the views of the unbound layout.
    this.target = null;

    target.cartIcon = null;
    target.logo = null;
    target.tvName = null;
    target.tvCuisine = null;
    target.tvRestInfo = null;
    target.promoView = null;
    target.mPromoList = null;
    target.mShowMoreView = null;
    target.mframeLayout = null;
    target.mscrollView = null;
    target.mFlowLayout = null;
  }
}
