/*
 * Stores the share configuration from the reply as JSON in the "WxShareConfigBean" preference. It
 * first writes an empty string, then the serialised data, so the final value is the JSON. A reply
 * or data that is null leaves the stored value untouched.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import androidx.annotation.NonNull;

import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.ui.activity.SplashActivity;

public class WxShareConfigCallback extends ResponseObserver<WxShareConfigResp> {
  final SplashActivity fragment;

  public WxShareConfigCallback(final SplashActivity fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(@NonNull final WxShareConfigResp wxShareConfigResp) {
    // The null check still guards at runtime, since @NonNull is only an annotation and does not
    // stop a null argument.
    if (wxShareConfigResp != null && wxShareConfigResp.data != null) {
      SpUtils.putString("WxShareConfigBean", "");
      SpUtils.putString("WxShareConfigBean", JsonUtils.toJson2(wxShareConfigResp.data));
    }
  }
}
