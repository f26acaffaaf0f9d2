/*
 * Binds the view fields of OrderFeedbackActivity to views in a source hierarchy. The constructor
 * looks up each id and casts the view to the field's type, and unbind sets all sixteen fields back
 * to null. A binding can be cleared only once.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;

public class OrderFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private OrderFeedbackActivity target;

  @UiThread
  public OrderFeedbackActivity_ViewBinding(OrderFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the quoted field name is used in that error message.
    target.mTvResName = Utils.findRequiredViewAsType(source, R.id.mTvResName, "field 'mTvResName'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.mTvOrderTime, "field 'mTvOrderTime'", TextView.class);
    target.mFoodSelectView = Utils.findRequiredViewAsType(source, R.id.mFoodSelectView, "field 'mFoodSelectView'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", LanvitoTagFlowLayout.class);
    target.flowLayout_view_type = Utils.findRequiredViewAsType(source, R.id.flowLayout_view_type, "field 'flowLayout_view_type'", LanvitoTagFlowLayout.class);
    target.mEditTexit = Utils.findRequiredViewAsType(source, R.id.mEditTexit, "field 'mEditTexit'", EditText.class);
    target.DefaultImageView1 = Utils.findRequiredViewAsType(source, R.id.DefaultImageView1, "field 'DefaultImageView1'", ImageView.class);
    target.DefaultImageView2 = Utils.findRequiredViewAsType(source, R.id.DefaultImageView2, "field 'DefaultImageView2'", ImageView.class);
    target.DefaultImageView3 = Utils.findRequiredViewAsType(source, R.id.DefaultImageView3, "field 'DefaultImageView3'", ImageView.class);
    target.CloseImageView1 = Utils.findRequiredViewAsType(source, R.id.CloseImageView1, "field 'CloseImageView1'", ImageView.class);
    target.CloseImageView2 = Utils.findRequiredViewAsType(source, R.id.CloseImageView2, "field 'CloseImageView2'", ImageView.class);
    target.CloseImageView3 = Utils.findRequiredViewAsType(source, R.id.CloseImageView3, "field 'CloseImageView3'", ImageView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.mEditName, "field 'mEditName'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.mEditPhone, "field 'mEditPhone'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes any further unbind call throw "Bindings already
    // cleared." rather than run again.
    OrderFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected while the activity object is still
    // held.
    target.mTvResName = null;
    target.mTvOrderTime = null;
    target.mFoodSelectView = null;
    target.mFlowLayout = null;
    target.flowLayout_view_type = null;
    target.mEditTexit = null;
    target.DefaultImageView1 = null;
    target.DefaultImageView2 = null;
    target.DefaultImageView3 = null;
    target.CloseImageView1 = null;
    target.CloseImageView2 = null;
    target.CloseImageView3 = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mTvSubmit = null;
    target.mContentView = null;
  }
}
