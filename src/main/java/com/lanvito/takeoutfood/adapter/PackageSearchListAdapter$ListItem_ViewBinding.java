/*
 * Fills and clears the view fields of a PackageSearchListAdapter.ListItem in the ButterKnife
 * style. The constructor finds each id under the source view and assigns it to the matching field,
 * and unbind sets the fields back to null. Every lookup is required, so a missing id or a view of
 * the wrong type fails during binding. unbind may run only once, because a second call finds
 * target already cleared and throws.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;

public class PackageSearchListAdapter$ListItem_ViewBinding implements Unbinder {
  private PackageSearchListAdapter.ListItem target;

  @UiThread
  public PackageSearchListAdapter$ListItem_ViewBinding(PackageSearchListAdapter.ListItem target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message when the id is absent or has another view
    // type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_tip_capita = Utils.findRequiredViewAsType(source, R.id.tv_tip_capita, "field 'tv_tip_capita'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
    target.mRelResView = Utils.findRequiredViewAsType(source, R.id.mRelResView, "field 'mRelResView'", RelativeLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'mFlowLayout'", FlowLayout.class);
    target.mAvalibTag = Utils.findRequiredViewAsType(source, R.id.tv_available_tag, "field 'mAvalibTag'", TextView.class);
    target.eal_viewM = Utils.findRequiredViewAsType(source, R.id.ll_view_more, "field 'eal_viewM'", LinearLayout.class);
    target.mRelMeal = Utils.findRequiredViewAsType(source, R.id.rel_meal, "field 'mRelMeal'", RecyclerView.class);
    target.mSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mSeeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a null field marks the binder
    // as already used.
    PackageSearchListAdapter.ListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the item's references to its views once the binding ends.
    target.icon = null;
    target.tvDistance = null;
    target.tvName = null;
    target.tv_tip_capita = null;
    target.tvCuisine = null;
    target.mRelResView = null;
    target.mFlowLayout = null;
    target.mAvalibTag = null;
    target.eal_viewM = null;
    target.mRelMeal = null;
    target.mSeeMore = null;
  }
}
