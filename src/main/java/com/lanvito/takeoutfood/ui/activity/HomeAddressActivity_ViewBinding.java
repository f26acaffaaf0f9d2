/*
 * Binds and releases the views of HomeAddressActivity. The constructor finds each required view in
 * the source view by resource id and assigns it, cast to the expected type, to the matching field
 * of the target. unbind clears those same fields and drops the target reference, and a second
 * unbind throws. The constructor runs on the UI thread before the activity reads these fields, and
 * after unbind they are null again.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class HomeAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as already cleared.
   */
  private HomeAddressActivity target;

  /**
   * Each lookup throws, with the quoted field description in its message, when the id is missing
   * from source or the view has another type, so a layout that drops or retypes one of these ids
   * fails at bind time.
   */
  @UiThread
  public HomeAddressActivity_ViewBinding(HomeAddressActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tvCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_city_title, "field 'tvCityTitle'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.btnAddressLogin = Utils.findRequiredViewAsType(source, R.id.btn_address_login, "field 'btnAddressLogin'", TextView.class);
    target.llLoginTips = Utils.findRequiredViewAsType(source, R.id.ll_login_tips, "field 'llLoginTips'", LinearLayout.class);
    target.rlMyAddress = Utils.findRequiredViewAsType(source, R.id.rl_my_address, "field 'rlMyAddress'", RecyclerView.class);
    target.llMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    target.rlLocationAddress = Utils.findRequiredViewAsType(source, R.id.rl_location_address, "field 'rlLocationAddress'", RecyclerView.class);
    target.llLocationAddress = Utils.findRequiredViewAsType(source, R.id.ll_location_address, "field 'llLocationAddress'", LinearLayout.class);
    target.llOpenLocation = Utils.findRequiredViewAsType(source, R.id.ll_open_location, "field 'llOpenLocation'", LinearLayout.class);
    target.btn_open_location = Utils.findRequiredViewAsType(source, R.id.btn_open_location, "field 'btn_open_location'", TextView.class);
    target.btnRefreshAddress = Utils.findRequiredViewAsType(source, R.id.btn_refresh_address, "field 'btnRefreshAddress'", ImageView.class);
    // The field name does not follow the id here: rl_load_more goes into locationLoadMore, and the
    // quoted string names the field, not the id.
    target.locationLoadMore = Utils.findRequiredViewAsType(source, R.id.rl_load_more, "field 'locationLoadMore'", RelativeLayout.class);
    target.mCurrentLocationAddress = Utils.findRequiredViewAsType(source, R.id.ll_current_location, "field 'mCurrentLocationAddress'", LinearLayout.class);
    target.mCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'mCurrentAddress'", TextView.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mMainView'", LinearLayout.class);
    target.mNearByTip = Utils.findRequiredViewAsType(source, R.id.tv_near_by_tip, "field 'mNearByTip'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared through it while this.target already reads as
    // cleared, so a repeated call reaches the exception above.
    HomeAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields the constructor set, in the same order, so the activity holds no view
    // references after unbinding; a binding added above needs a matching null here.
    target.ivBack = null;
    target.tv_address = null;
    target.tvCityTitle = null;
    target.edSearch = null;
    target.btnAddressLogin = null;
    target.llLoginTips = null;
    target.rlMyAddress = null;
    target.llMyAddress = null;
    target.rlLocationAddress = null;
    target.llLocationAddress = null;
    target.llOpenLocation = null;
    target.btn_open_location = null;
    target.btnRefreshAddress = null;
    target.locationLoadMore = null;
    target.mCurrentLocationAddress = null;
    target.mCurrentAddress = null;
    target.mMainView = null;
    target.mNearByTip = null;
  }
}
