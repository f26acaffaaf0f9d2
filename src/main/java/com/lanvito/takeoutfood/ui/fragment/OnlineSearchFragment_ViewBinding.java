/*
 * Connects OnlineSearchFragment's view fields to the views under a root view, and later clears
 * them. The constructor looks up six ids in source and assigns each view to its field. unbind sets
 * the same six fields back to null and can succeed only once per binding object.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.LanvitoMagicIndicator;

public class OnlineSearchFragment_ViewBinding implements Unbinder {
  private OnlineSearchFragment target;

  @UiThread
  public OnlineSearchFragment_ViewBinding(OnlineSearchFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'mRlGoodList'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", LanvitoMagicIndicator.class);
    target.mAnimateView = Utils.findRequiredViewAsType(source, R.id.layout_animate, "field 'mAnimateView'", LinearLayout.class);
    target.ivGoToCart = Utils.findRequiredViewAsType(source, R.id.iv_go_to_cart, "field 'ivGoToCart'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineSearchFragment target = this.target;
    // A second unbind on the same object fails here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code that runs later must not use them
    // without a check.
    target.refreshLayout = null;
    target.mRlGoodList = null;
    target.magicIndicator = null;
    target.mAnimateView = null;
    target.ivGoToCart = null;
    target.checkBox = null;
  }
}
