/*
 * Connects a set-meal row holder to its views. The constructor looks up five views by id inside
 * the row's root view and stores each in the matching holder field, and unbind clears them again.
 * findRequiredViewAsType throws if an id is absent or the view has another type, and the message
 * names the field.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

public class SetMealListItemAdapter$MinSetmealItem_ViewBinding implements Unbinder {
  private SetMealListItemAdapter.MinSetmealItem target;

  @UiThread
  public SetMealListItemAdapter$MinSetmealItem_ViewBinding(SetMealListItemAdapter.MinSetmealItem target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sellPrice, "field 'sellPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.mRootViewl = Utils.findRequiredViewAsType(source, R.id.mRootViewl, "field 'mRootViewl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMealListItemAdapter.MinSetmealItem target = this.target;
    // A second unbind throws, because the first call already cleared target, so each binding can
    // be released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.sellPrice = null;
    target.originalPrice = null;
    target.mRootViewl = null;
  }
}
