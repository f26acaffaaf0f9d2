/*
 * Butter Knife binding for LaunchAdvertiseActivity: the constructor finds the advertisement image
 * view, the skip button and the Wi-Fi label in source and stores them on the activity, and unbind
 * releases them.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

import me.panpf.sketch.SketchImageView;

public class LaunchAdvertiseActivity_ViewBinding implements Unbinder {
  private LaunchAdvertiseActivity target;

  @UiThread
  public LaunchAdvertiseActivity_ViewBinding(LaunchAdvertiseActivity target, View source) {
    this.target = target;

    target.mIvAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_advertise, "field 'mIvAdvertise'", SketchImageView.class);
    target.mBtnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'mBtnSkip'", Button.class);
    target.mTvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'mTvWifi'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    LaunchAdvertiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdvertise = null;
    target.mBtnSkip = null;
    target.mTvWifi = null;
  }
}
