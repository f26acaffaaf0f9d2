/*
 * Connects SettingActivity's ten view fields to the inflated layout and later releases them. The
 * constructor looks up each field by id in the source view and stores it on the target, so a
 * missing view fails at bind time. unbind nulls every field and may run only once per binding.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The quoted text names the field for the failure message when the id is missing or the view
    // has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.switchLanguageView = Utils.findRequiredViewAsType(source, R.id.switch_language_view, "field 'switchLanguageView'", RelativeLayout.class);
    target.aboutLanvitoView = Utils.findRequiredViewAsType(source, R.id.about_lanvito_view, "field 'aboutLanvitoView'", RelativeLayout.class);
    target.sherpa_platform_bulletin = Utils.findRequiredViewAsType(source, R.id.sherpa_platform_bulletin, "field 'sherpa_platform_bulletin'", RelativeLayout.class);
    target.clear_webview = Utils.findRequiredViewAsType(source, R.id.clear_webview, "field 'clear_webview'", RelativeLayout.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mJiadx = Utils.findRequiredViewAsType(source, R.id.jiadx, "field 'mJiadx'", RelativeLayout.class);
    // These two fields are declared as plain View, so the untyped lookup is used and no class
    // check is made.
    target.mPrivacy = Utils.findRequiredView(source, R.id.view_privacy, "field 'mPrivacy'");
    target.mThirdSdk = Utils.findRequiredView(source, R.id.tv_third_sdk, "field 'mThirdSdk'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind throws IllegalStateException.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSelected = null;
    target.switchLanguageView = null;
    target.aboutLanvitoView = null;
    target.sherpa_platform_bulletin = null;
    target.clear_webview = null;
    target.mTvSize = null;
    target.mJiadx = null;
    target.mPrivacy = null;
    target.mThirdSdk = null;
  }
}
