/*
 * Fills CartView's view fields from its inflated layout when constructed, and clears them in
 * unbind. The constructor looks up each id in the source view and casts it to the field's type,
 * failing with a message that names the field if a required view is missing or of the wrong type.
 * unbind sets the same fields back to null and may be called only once.
 */
package com.lanvito.takeoutfood.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

/**
 * Binds CartView's fields to the views of its inflated cart_view layout (ButterKnife.bind in
 * CartView.init).
 */
public class CartView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null after that marks the bindings as cleared.
   */
  private CartView target;

  @UiThread
  public CartView_ViewBinding(CartView target, View source) {
    // The ids below must match the @BindView ids on CartView's fields.
    this.target = target;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // translateView is bound as a plain View, so only its presence is checked and no type check is
    // made.
    target.translateView = Utils.findRequiredView(source, R.id.translate_view, "field 'translateView'");
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.bottomCartIcon = Utils.findRequiredViewAsType(source, R.id.iv_bottom_cart, "field 'bottomCartIcon'", ImageView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.popCartLayout = Utils.findRequiredViewAsType(source, R.id.pop_cart_layout, "field 'popCartLayout'", LinearLayout.class);
    target.mTipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'mTipsView'", LinearLayout.class);
    target.mHuanBaoText = Utils.findRequiredViewAsType(source, R.id.huanbao_text, "field 'mHuanBaoText'", TextView.class);
    target.mHuanBaoView = Utils.findRequiredViewAsType(source, R.id.huanbao_view, "field 'mHuanBaoView'", LinearLayout.class);
    target.mHapppyTimeTip = Utils.findRequiredViewAsType(source, R.id.happy_time_tips, "field 'mHapppyTimeTip'", TextView.class);
    target.utilsShowCase = Utils.findRequiredViewAsType(source, R.id.utils_show_case, "field 'utilsShowCase'", TextView.class);
    target.mShowPrivilege = Utils.findRequiredViewAsType(source, R.id.show_privilege, "field 'mShowPrivilege'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding no longer holds on to the CartView.
    this.target = null;

    // Every field bound in the constructor is reset here, so the views can be collected even while
    // the CartView object itself is still referenced.
    target.topLayout = null;
    target.recyclerView = null;
    target.translateView = null;
    target.tvClear = null;
    target.tvMoney = null;
    target.tvOrder = null;
    target.bottomCartIcon = null;
    target.originalPrice = null;
    target.bottom = null;
    target.popCartLayout = null;
    target.mTipsView = null;
    target.mHuanBaoText = null;
    target.mHuanBaoView = null;
    target.mHapppyTimeTip = null;
    target.utilsShowCase = null;
    target.mShowPrivilege = null;
  }
}
