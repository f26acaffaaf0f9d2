/*
 * The constructor and unbind form a pair: the constructor fills the activity's fields from the
 * given root view and fails if an id is missing or has the wrong view type, and unbind sets the
 * same fields back to null.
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

/**
 * Assigns the five ButterKnife view fields of ConnectLanvitoActivity, including tvHint and rlMain,
 * from the layout by id.
 */
public class ConnectLanvitoActivity_ViewBinding implements Unbinder {
  private ConnectLanvitoActivity target;

  @UiThread
  public ConnectLanvitoActivity_ViewBinding(ConnectLanvitoActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvOnlineService = Utils.findRequiredViewAsType(source, R.id.tv_online_service, "field 'tvOnlineService'", TextView.class);
    target.tvPhoneService = Utils.findRequiredViewAsType(source, R.id.tv_phone_service, "field 'tvPhoneService'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectLanvitoActivity target = this.target;
    // unbind must run only once: the first call clears target before nulling the fields, so a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvHint = null;
    target.tvOnlineService = null;
    target.tvPhoneService = null;
    target.rlMain = null;
  }
}
