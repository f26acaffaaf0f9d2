/*
 * Binds the about screen's views: the constructor looks up each view in the given source by ID and
 * assigns it to the activity's field, and unbind clears those fields again.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class AboutLanvitoActvity_ViewBinding implements Unbinder {
  private AboutLanvitoActvity target;

  @UiThread
  public AboutLanvitoActvity_ViewBinding(AboutLanvitoActvity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field \'ivBack\'", ImageView.class);
    target.mLanvitoIcon = Utils.findRequiredViewAsType(source, R.id.mLanvitoIcon, "field \'mLanvitoIcon\'", ImageView.class);
    target.mRootViewl = Utils.findRequiredViewAsType(source, R.id.mRootViewl, "field \'mRootViewl\'", RelativeLayout.class);
    target.mTest = Utils.findRequiredViewAsType(source, R.id.mTest, "field \'mTest\'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.mTvVersion, "field \'mTvVersion\'", TextView.class);
    target.mBtnCheckUpdata = Utils.findRequiredViewAsType(source, R.id.mBtnCheckUpdata, "field \'mBtnCheckUpdata\'", Button.class);
    target.mStatement = Utils.findRequiredViewAsType(source, R.id.mStatement, "field \'mStatement\'", TextView.class);
    target.mDine_in = Utils.findRequiredViewAsType(source, R.id.mDine_in, "field \'mDine_in\'", TextView.class);
    target.mTVConditions = Utils.findRequiredViewAsType(source, R.id.mTVConditions, "field \'mTVConditions\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind call throw, and nulling each view stops the
    // activity from holding the old view tree.
    AboutLanvitoActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mLanvitoIcon = null;
    target.mRootViewl = null;
    target.mTest = null;
    target.mTvVersion = null;
    target.mBtnCheckUpdata = null;
    target.mStatement = null;
    target.mDine_in = null;
    target.mTVConditions = null;
  }
}
