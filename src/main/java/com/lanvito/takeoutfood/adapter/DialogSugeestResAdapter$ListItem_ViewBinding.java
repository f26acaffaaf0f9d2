/*
 * Connects a DialogSugeestResAdapter.ListItem holder to the views of one inflated row, and later
 * detaches it. The constructor looks up each view by its resource id under the given root and
 * writes it into the matching package-visible field of the holder. unbind then clears those fields
 * and the stored holder. The two must be called in that order, and unbind only once.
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

public class DialogSugeestResAdapter$ListItem_ViewBinding implements Unbinder {
  private DialogSugeestResAdapter.ListItem target;

  /**
   * Every lookup here is required. If an id is absent from source, or the view found is not of the
   * requested class, the ButterKnife helper throws with the quoted field name in its message, so a
   * layout missing any of these ids fails here rather than later through a null field.
   */
  @UiThread
  public DialogSugeestResAdapter$ListItem_ViewBinding(DialogSugeestResAdapter.ListItem target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ivRestStatus = Utils.findRequiredViewAsType(source, R.id.ivRestStatus, "field 'ivRestStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
    target.tvRestInfo = Utils.findRequiredViewAsType(source, R.id.tv_res_info, "field 'tvRestInfo'", TextView.class);
    target.iconBreak = Utils.findRequiredViewAsType(source, R.id.icon_break, "field 'iconBreak'", ImageView.class);
    target.promoView = Utils.findRequiredViewAsType(source, R.id.promoView, "field 'promoView'", LinearLayout.class);
    target.mShowMoreView = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'mShowMoreView'", TextView.class);
    target.mPromoList = Utils.findRequiredViewAsType(source, R.id.promo_list, "field 'mPromoList'", LinearLayout.class);
    // dishLine is bound as a plain View, so no class check is applied to it.
    target.dishLine = Utils.findRequiredView(source, R.id.dishline, "field 'dishLine'");
    target.mRelResView = Utils.findRequiredViewAsType(source, R.id.relRestView, "field 'mRelResView'", RelativeLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tv_currentcy, "field 'mFlowLayout'", FlowLayout.class);
    target.mTvPreTag = Utils.findRequiredViewAsType(source, R.id.pre_tag, "field 'mTvPreTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSugeestResAdapter.ListItem target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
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
    target.dishLine = null;
    target.mRelResView = null;
    target.mFlowLayout = null;
    target.mTvPreTag = null;
  }
}
