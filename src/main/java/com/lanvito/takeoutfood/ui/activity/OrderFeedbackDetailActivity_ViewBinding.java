/*
 * Connects the view fields of OrderFeedbackDetailActivity to views under a layout root using
 * ButterKnife lookups, and releases them later. The constructor finds each id under source and
 * stores the view in the matching field. unbind sets all of those fields back to null. The
 * constructor must run first, and unbind works only once.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;

public class OrderFeedbackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a second unbind call uses this to detect that it
   * already ran.
   */
  private OrderFeedbackDetailActivity target;

  /**
   * Every lookup is required. If an id is missing or its view has another class, ButterKnife
   * throws with the quoted field name in the message, so the layout must contain all ten ids.
   */
  @UiThread
  public OrderFeedbackDetailActivity_ViewBinding(OrderFeedbackDetailActivity target, View source) {
    this.target = target;

    target.mTvResName = Utils.findRequiredViewAsType(source, R.id.tv_res_name, "field 'mTvResName'", TextView.class);
    target.mRlImages = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'mRlImages'", RecyclerView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mFoodSelectView = Utils.findRequiredViewAsType(source, R.id.food_select_view, "field 'mFoodSelectView'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", LanvitoTagFlowLayout.class);
    target.flowLayout_view_type = Utils.findRequiredViewAsType(source, R.id.flowLayout_view_type, "field 'flowLayout_view_type'", LanvitoTagFlowLayout.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", TextView.class);
    target.mTypeContent = Utils.findRequiredViewAsType(source, R.id.type_content, "field 'mTypeContent'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFeedbackDetailActivity target = this.target;
    // A second call reaches this throw because the first call already cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this object no longer refers to the activity once
    // unbinding starts.
    this.target = null;

    target.mTvResName = null;
    target.mRlImages = null;
    target.mTvOrderTime = null;
    target.mFoodSelectView = null;
    target.mFlowLayout = null;
    target.flowLayout_view_type = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mTypeContent = null;
    target.mContentView = null;
  }
}
