/*
 * Looks up the five views of a SearchMealAdapter.ItemContent row by resource id and stores them in
 * that holder's fields, and clears them again in unbind. unbind succeeds once; a second call
 * throws.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.RoundImageView;

public class SearchMealAdapter$ItemContent_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind to mark the binding as finished.
   */
  private SearchMealAdapter.ItemContent target;

  @UiThread
  public SearchMealAdapter$ItemContent_ViewBinding(SearchMealAdapter.ItemContent target,
      View source) {
    this.target = target;

    // The field name differs from the layout id: roundImageView is bound to R.id.icon and must be
    // the app's own RoundImageView widget.
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'roundImageView'", RoundImageView.class);
    target.MealName = Utils.findRequiredViewAsType(source, R.id.MealName, "field 'MealName'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sellPrice, "field 'sellPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.mTvDiscout = Utils.findRequiredViewAsType(source, R.id.mTvDiscout, "field 'mTvDiscout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMealAdapter.ItemContent target = this.target;
    // Guards against clearing twice; the first unbind has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundImageView = null;
    target.MealName = null;
    target.sellPrice = null;
    target.originalPrice = null;
    target.mTvDiscout = null;
  }
}
