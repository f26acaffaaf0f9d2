/*
 * Fills a ListItem holder's thirteen view fields from the inflated list-row layout and releases
 * them on unbind. Each id under source is resolved with Butter Knife's Utils helpers, which raise
 * an exception naming the quoted field if the view is missing. unbind refuses to run twice by
 * checking and nulling target first.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;

public class CardOrListRestAdapter$ListItem_ViewBinding implements Unbinder {
  private CardOrListRestAdapter.ListItem target;

  @UiThread
  public CardOrListRestAdapter$ListItem_ViewBinding(CardOrListRestAdapter.ListItem target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The layout's iv_rest_status view must be a TextView, or this lookup throws.
    target.ivRestStatus = Utils.findRequiredViewAsType(source, R.id.iv_rest_status, "field 'ivRestStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
    target.tvRestInfo = Utils.findRequiredViewAsType(source, R.id.tv_rest_info, "field 'tvRestInfo'", TextView.class);
    target.iconBreak = Utils.findRequiredViewAsType(source, R.id.iv_break, "field 'iconBreak'", ImageView.class);
    target.promoView = Utils.findRequiredViewAsType(source, R.id.promo_view, "field 'promoView'", LinearLayout.class);
    target.mShowMoreView = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'mShowMoreView'", TextView.class);
    target.mPromoList = Utils.findRequiredViewAsType(source, R.id.promo_list, "field 'mPromoList'", LinearLayout.class);
    // dishLine is looked up without a type check, so any View class at dish_line is accepted.
    target.dishLine = Utils.findRequiredView(source, R.id.dish_line, "field 'dishLine'");
    target.mRelResView = Utils.findRequiredViewAsType(source, R.id.rel_res_view, "field 'mRelResView'", RelativeLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.rest_flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.mTvPreTag = Utils.findRequiredViewAsType(source, R.id.tv_pre_tag, "field 'mTvPreTag'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CardOrListRestAdapter.ListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the null check above and throw instead of
    // running again.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no view from the
    // unbound layout.
    target.icon = null;
    target.ivRestStatus = null;
    target.tvName = null;
    target.tvCuisine = null;
    target.tvRestInfo = null;
    target.iconBreak = null;
    target.promoView = null;
    target.mShowMoreView = null;
    target.mPromoList = null;
    target.dishLine = null;
    target.mRelResView = null;
    target.mFlowLayout = null;
    target.mTvPreTag = null;
  }
}
