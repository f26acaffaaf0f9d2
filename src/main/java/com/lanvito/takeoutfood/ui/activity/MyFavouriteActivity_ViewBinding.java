/*
 * Binds the favourites screen's list, refresh layout, back icon and search icon from the source
 * view, and nulls them on unbind. Each lookup throws if its id is missing or its view has another
 * type, and the message names the field. unbind clears target first, so a second call throws
 * instead of nulling the fields twice.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class MyFavouriteActivity_ViewBinding implements Unbinder {
  private MyFavouriteActivity target;

  @UiThread
  public MyFavouriteActivity_ViewBinding(MyFavouriteActivity target, View source) {
    this.target = target;

    target.mRvFavourite = Utils.findRequiredViewAsType(source, R.id.mRvFavourite, "field 'mRvFavourite'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back icon is stored in the field iv_banck, which MyFavouriteActivity registers with its
    // click listener.
    target.iv_banck = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_banck'", ImageView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'searchIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavouriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFavourite = null;
    target.refreshLayout = null;
    target.iv_banck = null;
    target.searchIcon = null;
  }
}
