/*
 * Connects H5ResListAdapter.ListItem fields to the views inside one inflated row: the constructor
 * looks each view up in source by id and assigns it to the matching field, and unbind sets all
 * those fields back to null. Butterknife's findRequiredViewAsType throws when a view is missing or
 * has a different type, naming the quoted field in its message, so layout ids and field types must
 * stay in step with the row layout.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;

public class H5ResListAdapter$ListItem_ViewBinding implements Unbinder {
  private H5ResListAdapter.ListItem target;

  @UiThread
  public H5ResListAdapter$ListItem_ViewBinding(H5ResListAdapter.ListItem target, View source) {
    this.target = target;

    // Each lookup's class argument must match both the field type in ListItem and the view class
    // used in the layout.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ivRestStatus = Utils.findRequiredViewAsType(source, R.id.iv_rest_status, "field 'ivRestStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
    target.tvRestInfo = Utils.findRequiredViewAsType(source, R.id.tv_rest_info, "field 'tvRestInfo'", TextView.class);
    target.iconBreak = Utils.findRequiredViewAsType(source, R.id.icon_break, "field 'iconBreak'", ImageView.class);
    target.mRelResView = Utils.findRequiredViewAsType(source, R.id.rel_res_view, "field 'mRelResView'", RelativeLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowLayout'", FlowLayout.class);
    target.TopImageView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'TopImageView'", ImageView.class);
    target.mTvPreTag = Utils.findRequiredViewAsType(source, R.id.tv_pretag, "field 'mTvPreTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5ResListAdapter.ListItem target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.ivRestStatus = null;
    target.tvName = null;
    target.tvCuisine = null;
    target.tvRestInfo = null;
    target.iconBreak = null;
    target.mRelResView = null;
    target.mFlowLayout = null;
    target.TopImageView = null;
    target.mTvPreTag = null;
  }
}
