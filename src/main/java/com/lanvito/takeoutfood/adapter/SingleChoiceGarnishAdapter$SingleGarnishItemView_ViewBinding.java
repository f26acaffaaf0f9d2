/*
 * Binds the icon, label and clickable container of one garnish row onto a SingleGarnishItemView,
 * and nulls those three fields again in unbind().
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

public class SingleChoiceGarnishAdapter$SingleGarnishItemView_ViewBinding implements Unbinder {
  private SingleChoiceGarnishAdapter.SingleGarnishItemView target;

  @UiThread
  public SingleChoiceGarnishAdapter$SingleGarnishItemView_ViewBinding(
      SingleChoiceGarnishAdapter.SingleGarnishItemView target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the row layout lacks the
    // id or holds another view type.
    target.mIvItemGarnish = Utils.findRequiredViewAsType(source, R.id.iv_item_garnish, "field 'mIvItemGarnish'", ImageView.class);
    target.mTvItemGarnish = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish, "field 'mTvItemGarnish'", TextView.class);
    target.mRelativeItemGarnish = Utils.findRequiredViewAsType(source, R.id.relative_item_garnish, "field 'mRelativeItemGarnish'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SingleChoiceGarnishAdapter.SingleGarnishItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so a second unbind() fails at the check above instead of running
    // twice.
    this.target = null;

    target.mIvItemGarnish = null;
    target.mTvItemGarnish = null;
    target.mRelativeItemGarnish = null;
  }
}
