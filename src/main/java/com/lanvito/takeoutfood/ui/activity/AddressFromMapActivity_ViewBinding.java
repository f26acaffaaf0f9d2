/*
 * Links each view field of AddressFromMapActivity to the view with the matching id under the given
 * root view. Every lookup is required, so a missing id or a wrong view type throws at bind time
 * and names the field. unbind sets all the same fields back to null and can be called only once.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lanvito.takeoutfood.R;

/**
 * Holds the activity only between binding and unbind, so the view references can be released on
 * demand.
 */
public class AddressFromMapActivity_ViewBinding implements Unbinder {
  private AddressFromMapActivity target;

  /**
   * Must run on the UI thread after the layout is inflated, because it looks up views inside
   * source.
   */
  @UiThread
  public AddressFromMapActivity_ViewBinding(AddressFromMapActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_city_title, "field 'tvCityTitle'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", TextureMapView.class);
    target.mapCenterIcon = Utils.findRequiredViewAsType(source, R.id.map_center_icon, "field 'mapCenterIcon'", ImageView.class);
    target.showMapView = Utils.findRequiredViewAsType(source, R.id.show_map_view, "field 'showMapView'", RelativeLayout.class);
    target.location_btn = Utils.findRequiredViewAsType(source, R.id.location_btn, "field 'location_btn'", ImageView.class);
    target.rl_Address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_Address'", RecyclerView.class);
    target.mShadowIcon = Utils.findRequiredViewAsType(source, R.id.shadow_icon, "field 'mShadowIcon'", ImageView.class);
    target.showMapaddressList = Utils.findRequiredViewAsType(source, R.id.show_map_address_list, "field 'showMapaddressList'", RelativeLayout.class);
    // Looked up without a type check because the field is a plain View.
    target.blow_view = Utils.findRequiredView(source, R.id.blow_view, "field 'blow_view'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * target is cleared before the fields, so a second call finds it null and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddressFromMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCityTitle = null;
    target.edSearch = null;
    target.mapview = null;
    target.mapCenterIcon = null;
    target.showMapView = null;
    target.location_btn = null;
    target.rl_Address = null;
    target.mShadowIcon = null;
    target.showMapaddressList = null;
    target.blow_view = null;
    target.progressBar = null;
  }
}
