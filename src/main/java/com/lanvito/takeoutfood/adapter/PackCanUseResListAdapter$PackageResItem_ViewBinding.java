package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.RoundImageView;

/**
 * Holds a PackageResItem and assigns its icon, text fields and tag flow from the row's root view.
 */
public class PackCanUseResListAdapter$PackageResItem_ViewBinding implements Unbinder {
  private PackCanUseResListAdapter.PackageResItem target;

  @UiThread
  public PackCanUseResListAdapter$PackageResItem_ViewBinding(
      PackCanUseResListAdapter.PackageResItem target, View source) {
    this.target = target;

    target.resIcon = Utils.findRequiredViewAsType(source, R.id.res_icon, "field 'resIcon'", RoundImageView.class);
    target.resName = Utils.findRequiredViewAsType(source, R.id.res_name, "field 'resName'", TextView.class);
    target.resCate = Utils.findRequiredViewAsType(source, R.id.res_cate, "field 'resCate'", TextView.class);
    target.perPrice = Utils.findRequiredViewAsType(source, R.id.per_price, "field 'perPrice'", TextView.class);
    target.resDistance = Utils.findRequiredViewAsType(source, R.id.res_distance, "field 'resDistance'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackCanUseResListAdapter.PackageResItem target = this.target;
    // Target is cleared right after this check, so unbind works once and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views, including the tag
    // flow and its added children.
    target.resIcon = null;
    target.resName = null;
    target.resCate = null;
    target.perPrice = null;
    target.resDistance = null;
    target.mFlowLayout = null;
  }
}
