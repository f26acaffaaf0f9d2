/*
 * Fills a MineFragment's view fields from its inflated layout and later clears them. The
 * constructor looks each view up by id under the source view, casts it to the field's type and
 * keeps the fragment as its target. unbind drops that target and nulls every field it set, so each
 * binding may be unbound only once.
 */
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
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.MineItemView;
import com.lanvito.takeoutfood.widget.MineSecondItemView;

/**
 * Each instance serves one fragment and one layout. Constructing it binds at once, and this same
 * object must later receive unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field, via the quoted description, when the
    // id is absent or the view has another type. The layout must therefore contain all sixteen
    // ids.
    target.headMessageIcon = Utils.findRequiredViewAsType(source, R.id.head_message_icon, "field 'headMessageIcon'", ImageView.class);
    target.userPictureImage = Utils.findRequiredViewAsType(source, R.id.user_picture_image, "field 'userPictureImage'", ImageView.class);
    target.headeUserName = Utils.findRequiredViewAsType(source, R.id.heade_user_name, "field 'headeUserName'", TextView.class);
    target.mliveSupport = Utils.findRequiredViewAsType(source, R.id.mlive_support, "field 'mliveSupport'", MineItemView.class);
    target.mservicePhone = Utils.findRequiredViewAsType(source, R.id.mservice_phone, "field 'mservicePhone'", MineItemView.class);
    target.mfaq = Utils.findRequiredViewAsType(source, R.id.mfaq, "field 'mfaq'", MineItemView.class);
    target.mcallUs = Utils.findRequiredViewAsType(source, R.id.mcall_us, "field 'mcallUs'", MineItemView.class);
    target.msettins = Utils.findRequiredViewAsType(source, R.id.msettins, "field 'msettins'", MineItemView.class);
    target.mInvitation = Utils.findRequiredViewAsType(source, R.id.item_invitation, "field 'mInvitation'", MineSecondItemView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mInfoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'mInfoView'", RelativeLayout.class);
    target.mItemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'mItemCoupon'", MineItemView.class);
    target.mchaild_view = Utils.findRequiredViewAsType(source, R.id.mchaild_view, "field 'mchaild_view'", NestedScrollView.class);
    target.ll_headAddress = Utils.findRequiredViewAsType(source, R.id.head_address, "field 'll_headAddress'", TextView.class);
    target.ll_headFavourites = Utils.findRequiredViewAsType(source, R.id.head_favourites, "field 'll_headFavourites'", TextView.class);
    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'ivItemIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so any later unbind fails fast, while the
    // local copy still lets the fields below be nulled.
    this.target = null;

    // Nulling every field releases the fragment's references to the views of the layout that was
    // bound.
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
