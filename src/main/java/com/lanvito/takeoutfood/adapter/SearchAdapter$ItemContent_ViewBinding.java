/*
 * Binds the views of one search result row to the fields of a SearchAdapter.ItemContent, and later
 * releases them. The constructor looks up each view by id under the row's root view and stores it
 * in the matching holder field. unbind sets those same fields back to null and drops the target,
 * so it can run only once per binding.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;

public class SearchAdapter$ItemContent_ViewBinding implements Unbinder {
  private SearchAdapter.ItemContent target;

  /**
   * Each lookup uses the library's required form, which throws if the id is missing under source
   * or the view has another type; the quoted field name goes into that error message. It must run
   * on the UI thread.
   */
  @UiThread
  public SearchAdapter$ItemContent_ViewBinding(SearchAdapter.ItemContent target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iconBreak = Utils.findRequiredViewAsType(source, R.id.icon_break, "field 'iconBreak'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.promoView = Utils.findRequiredViewAsType(source, R.id.promo_view, "field 'promoView'", LinearLayout.class);
    target.mShowMoreView = Utils.findRequiredViewAsType(source, R.id.show_more_text, "field 'mShowMoreView'", TextView.class);
    target.mPromoList = Utils.findRequiredViewAsType(source, R.id.promo_list, "field 'mPromoList'", LinearLayout.class);
    target.ivRestStatus = Utils.findRequiredViewAsType(source, R.id.iv_rest_status, "field 'ivRestStatus'", TextView.class);
    target.tvRestInfo = Utils.findRequiredViewAsType(source, R.id.tv_rest_info, "field 'tvRestInfo'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'mFlowLayout'", FlowLayout.class);
    target.eal_viewM = Utils.findRequiredViewAsType(source, R.id.eal_viewmore, "field 'eal_viewM'", LinearLayout.class);
    target.mRelMeal = Utils.findRequiredViewAsType(source, R.id.rel_meal, "field 'mRelMeal'", RecyclerView.class);
    target.mSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mSeeMore'", TextView.class);
    target.mTvPreTag = Utils.findRequiredViewAsType(source, R.id.pre_order, "field 'mTvPreTag'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second call finds null and throws
   * IllegalStateException instead of touching the holder again. An override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ItemContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.icon = null;
    target.iconBreak = null;
    target.tvName = null;
    target.tvCuisine = null;
    target.recyclerView = null;
    target.promoView = null;
    target.mShowMoreView = null;
    target.mPromoList = null;
    target.ivRestStatus = null;
    target.tvRestInfo = null;
    target.mFlowLayout = null;
    target.eal_viewM = null;
    target.mRelMeal = null;
    target.mSeeMore = null;
    target.mTvPreTag = null;
  }
}
