/*
 * Binds the favourite-search screen's views to SearchFavoriteActivity's fields and releases them
 * again. The constructor looks up each view by id in the root view, checks its class, and assigns
 * it to the target. unbind nulls the same fields and clears the target, so calling unbind twice
 * throws.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFavoriteActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; the null check relies on that.
   */
  private SearchFavoriteActivity target;

  @UiThread
  public SearchFavoriteActivity_ViewBinding(SearchFavoriteActivity target, View source) {
    this.target = target;

    // The view bound here is the keyword-history list, which the activity swaps adapters on. A
    // missing id or a non-RecyclerView fails with an error naming the field.
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // The class checked here is the tag flow layout, matching the activity's TagFlowLayout field.
    target.tagFlowlayout =
        Utils.findRequiredViewAsType(source, R.id.tagFlowlayout, "field 'tagFlowlayout'", TagFlowLayout.class);
    target.hotWordLayout =
        Utils.findRequiredViewAsType(source, R.id.hotWordLayout, "field 'hotWordLayout'", LinearLayout.class);
    target.mRvFavourite =
        Utils.findRequiredViewAsType(source, R.id.rv_favourite, "field 'mRvFavourite'", RecyclerView.class);
    target.mNoDataLayout =
        Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a repeat call
    // stops at the check.
    SearchFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivClear = null;
    target.tagFlowlayout = null;
    target.hotWordLayout = null;
    target.mRvFavourite = null;
    target.mNoDataLayout = null;
  }
}
