/*
 * Binds MainActivity's seven view fields to views found by ID in a source view and sets them back
 * to null on unbind, through ButterKnife's Unbinder interface.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.DaoJiaRadioGroup;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rdgTab = Utils.findRequiredViewAsType(source, R.id.rdg_tab, "field 'rdgTab'", DaoJiaRadioGroup.class);
    target.rdRestaurant = Utils.findRequiredViewAsType(source, R.id.rd_restaurant, "field 'rdRestaurant'", RadioButton.class);
    target.rdOrder = Utils.findRequiredViewAsType(source, R.id.rd_order, "field 'rdOrder'", RadioButton.class);
    target.rdDiscovery = Utils.findRequiredViewAsType(source, R.id.rd_discovery, "field 'rdDiscovery'", RadioButton.class);
    target.rdMine = Utils.findRequiredViewAsType(source, R.id.rd_mine, "field 'rdMine'", RadioButton.class);
    target.ivBadgeViewDiscovery = Utils.findRequiredViewAsType(source, R.id.iv_badge_view_discovery, "field 'ivBadgeViewDiscovery'", ImageView.class);
    target.ivBadgeViewMine = Utils.findRequiredViewAsType(source, R.id.iv_badge_view_mine, "field 'ivBadgeViewMine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared before the fields are nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdgTab = null;
    target.rdRestaurant = null;
    target.rdOrder = null;
    target.rdDiscovery = null;
    target.rdMine = null;
    target.ivBadgeViewDiscovery = null;
    target.ivBadgeViewMine = null;
  }
}
