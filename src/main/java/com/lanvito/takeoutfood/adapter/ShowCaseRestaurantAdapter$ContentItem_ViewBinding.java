/*
 * Wires a restaurant row holder to its eleven views. The constructor finds each one by id in the
 * row's root view and casts it to the holder field's type, and unbind nulls them all. Several
 * field names differ from their ids, for example iconBreak comes from ic_break and mPromoList from
 * content_layout, so renaming a layout id means changing the lookup here as well.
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

public class ShowCaseRestaurantAdapter$ContentItem_ViewBinding implements Unbinder {
  private ShowCaseRestaurantAdapter.ContentItem target;

  @UiThread
  public ShowCaseRestaurantAdapter$ContentItem_ViewBinding(ShowCaseRestaurantAdapter.ContentItem target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The lookup throws if the view under ivRestStatus is not a TextView, as the holder field
    // requires.
    target.ivRestStatus = Utils.findRequiredViewAsType(source, R.id.ivRestStatus, "field 'ivRestStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tvCuisine, "field 'tvCuisine'", TextView.class);
    target.tvRestInfo = Utils.findRequiredViewAsType(source, R.id.tvRestInfo, "field 'tvRestInfo'", TextView.class);
    target.iconBreak = Utils.findRequiredViewAsType(source, R.id.ic_break, "field 'iconBreak'", ImageView.class);
    target.promoView = Utils.findRequiredViewAsType(source, R.id.promo_view, "field 'promoView'", LinearLayout.class);
    target.mShowMoreView = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'mShowMoreView'", TextView.class);
    target.mPromoList = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mPromoList'", LinearLayout.class);
    // The tag container is a FlowLayout from the flowlayout library, and bind appends tag views to
    // it.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.mTvPreTag = Utils.findRequiredViewAsType(source, R.id.tv_pre_tag, "field 'mTvPreTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCaseRestaurantAdapter.ContentItem target = this.target;
    // Calling unbind twice throws, since the first call cleared target and the holder fields are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.ivRestStatus = null;
    target.tvName = null;
    target.tvCuisine = null;
    target.tvRestInfo = null;
    target.iconBreak = null;
    target.promoView = null;
    target.mShowMoreView = null;
    target.mPromoList = null;
    target.mFlowLayout = null;
    target.mTvPreTag = null;
  }
}
