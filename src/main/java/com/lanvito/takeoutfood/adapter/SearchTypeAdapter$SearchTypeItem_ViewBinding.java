/*
 * Looks up the title TextView in a search-type row and stores it in SearchTypeItem.tvTitle; unbind
 * clears it. A missing or mistyped tv_title makes the lookup throw, and a second unbind throws
 * IllegalStateException because target is nulled on the first.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SearchTypeAdapter$SearchTypeItem_ViewBinding implements Unbinder {
  private SearchTypeAdapter.SearchTypeItem target;

  @UiThread
  public SearchTypeAdapter$SearchTypeItem_ViewBinding(SearchTypeAdapter.SearchTypeItem target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeAdapter.SearchTypeItem target = this.target;
    // Nulling target before clearing marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
