/*
 * Connects a PackageListAdapter.ListItem row holder to its layout. The constructor looks up nine
 * views by id inside the row view and assigns them to the holder: the logo image, the name,
 * distance, per-person and cuisine texts, the set-meal container, the tag FlowLayout and others.
 * unbind nulls all nine fields and drops the holder.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.lanvito.takeoutfood.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class PackageListAdapter$ListItem_ViewBinding implements Unbinder {
  private PackageListAdapter.ListItem target;

  @UiThread
  public PackageListAdapter$ListItem_ViewBinding(PackageListAdapter.ListItem target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row view or the found view is not of the
    // given class, naming the field in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field \'icon\'", ImageView.class);
    // The distance label is found under the id iv_distancs and bound as a TextView.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.iv_distancs, "field \'tvDistance\'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
    target.tv_tip_capita = Utils.findRequiredViewAsType(source, R.id.tv_tip_capita, "field \'tv_tip_capita\'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field \'tvCuisine\'", TextView.class);
    target.promoView = Utils.findRequiredViewAsType(source, R.id.promo_list_view, "field \'promoView\'", LinearLayout.class);
    target.mRelResView = Utils.findRequiredViewAsType(source, R.id.rel_res_icon, "field \'mRelResView\'", RelativeLayout.class);
    // FlowLayout comes from the com.nex3z library, so the layout must use that class for this id.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout_view, "field \'mFlowLayout\'", FlowLayout.class);
    target.mAvalibTag = Utils.findRequiredViewAsType(source, R.id.avai_res_tag, "field \'mAvalibTag\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListAdapter.ListItem target = this.target;
    // Calling unbind twice fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvDistance = null;
    target.tvName = null;
    target.tv_tip_capita = null;
    target.tvCuisine = null;
    target.promoView = null;
    target.mRelResView = null;
    target.mFlowLayout = null;
    target.mAvalibTag = null;
  }
}
