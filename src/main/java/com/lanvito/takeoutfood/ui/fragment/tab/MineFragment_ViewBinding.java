package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.widget.MineItemView;
import com.lanvito.takeoutfood.widget.MineSecondItemView;

/**
 * Binds the views of a MineFragment by resource id and clears them again in unbind().
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type fails here instead of leaving
   * a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.headMessageIcon = Utils.findRequiredViewAsType(source, 2131231232, "field 'headMessageIcon'", ImageView.class);
    target.userPictureImage = Utils.findRequiredViewAsType(source, 2131232569, "field 'userPictureImage'", ImageView.class);
    target.headeUserName = Utils.findRequiredViewAsType(source, 2131231233, "field 'headeUserName'", TextView.class);
    target.mliveSupport = Utils.findRequiredViewAsType(source, 2131231609, "field 'mliveSupport'", MineItemView.class);
    target.mservicePhone = Utils.findRequiredViewAsType(source, 2131231636, "field 'mservicePhone'", MineItemView.class);
    target.mfaq = Utils.findRequiredViewAsType(source, 2131231599, "field 'mfaq'", MineItemView.class);
    target.mcallUs = Utils.findRequiredViewAsType(source, 2131231584, "field 'mcallUs'", MineItemView.class);
    target.msettins = Utils.findRequiredViewAsType(source, 2131231637, "field 'msettins'", MineItemView.class);
    target.mInvitation = Utils.findRequiredViewAsType(source, 2131231289, "field 'mInvitation'", MineSecondItemView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131231839, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mInfoView = Utils.findRequiredViewAsType(source, 2131231266, "field 'mInfoView'", RelativeLayout.class);
    target.mItemCoupon = Utils.findRequiredViewAsType(source, 2131231284, "field 'mItemCoupon'", MineItemView.class);
    target.mchaild_view = Utils.findRequiredViewAsType(source, 2131231585, "field 'mchaild_view'", NestedScrollView.class);
    target.ll_headAddress = Utils.findRequiredViewAsType(source, 2131231230, "field 'll_headAddress'", TextView.class);
    target.ll_headFavourites = Utils.findRequiredViewAsType(source, 2131231231, "field 'll_headFavourites'", TextView.class);
    target.ivItemIcon = Utils.findRequiredViewAsType(source, 2131231288, "field 'ivItemIcon'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder no longer refers to the fragment after this.
    this.target = null;

    // Nulling the views keeps the fragment from holding the destroyed view tree.
    target.headMessageIcon = null;
    target.userPictureImage = null;
    target.headeUserName = null;
    target.mliveSupport = null;
    target.mservicePhone = null;
    target.mfaq = null;
    target.mcallUs = null;
    target.msettins = null;
    target.mInvitation = null;
    target.refreshLayout = null;
    target.mInfoView = null;
    target.mItemCoupon = null;
    target.mchaild_view = null;
    target.ll_headAddress = null;
    target.ll_headFavourites = null;
    target.ivItemIcon = null;
  }
}
