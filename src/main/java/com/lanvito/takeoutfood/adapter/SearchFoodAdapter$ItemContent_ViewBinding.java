/*
 * Looks up the seven views of a SearchFoodAdapter.ItemContent row by resource id and stores them
 * in that holder's fields, and clears them again in unbind. The constructor takes the inflated row
 * as source and runs on the UI thread. unbind can succeed once per binding; a second call throws.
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

import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class SearchFoodAdapter$ItemContent_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SearchFoodAdapter.ItemContent target;

  @UiThread
  public SearchFoodAdapter$ItemContent_ViewBinding(SearchFoodAdapter.ItemContent target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view has another type;
    // the quoted field name is what that error reports.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tvSellPrice, "field 'tvSellPrice'", TextView.class);
    target.tvSourcePrice = Utils.findRequiredViewAsType(source, R.id.tvSourcePrice, "field 'tvSourcePrice'", TextView.class);
    target.mIvShowBg = Utils.findRequiredViewAsType(source, R.id.mIvShowBg, "field 'mIvShowBg'", ImageView.class);
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.mIvShow, "field 'mIvShow'", RoundImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFoodAdapter.ItemContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference leaves the holder pointing at no part of the old row.
    target.icon = null;
    target.tvName = null;
    target.tvSellPrice = null;
    target.tvSourcePrice = null;
    target.mIvShowBg = null;
    target.mIvShow = null;
    target.mRootView = null;
  }
}
