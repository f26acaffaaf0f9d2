package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.lanvito.takeoutfood.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the memo title view; the id comes from the app's R, the same R class that MemoItemView
 * imports.
 */
public class RestaurantMemoAdapter$MemoItemView_ViewBinding implements Unbinder {
  private RestaurantMemoAdapter.MemoItemView target;

  @UiThread
  public RestaurantMemoAdapter$MemoItemView_ViewBinding(RestaurantMemoAdapter.MemoItemView target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantMemoAdapter.MemoItemView target = this.target;
    // Only one unbind is allowed; the next call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
