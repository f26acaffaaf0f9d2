/*
 * Connects each view field of a MyResCartAdapter.MyResCartItem holder to the view with the
 * matching id inside that holder's row, and later lets go of them again. The constructor must run
 * with the row's root view before any holder field is read. unbind clears the holder and every
 * field, and it may be called only once per binding.
 */
package com.lanvito.takeoutfood.adapter;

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
import com.xj.marqueeview.MarqueeView;

public class MyResCartAdapter$MyResCartItem_ViewBinding implements Unbinder {
  /**
   * Keeps the holder that the constructor filled, so unbind clears that same object; it becomes
   * null once unbind has run.
   */
  private MyResCartAdapter.MyResCartItem target;

  /**
   * Each lookup is required. A missing id, or a view of a different class than the one named,
   * fails at once with an exception that quotes the field name. The row layout must therefore
   * contain all twenty-two ids. mCutLine is the only field taken as a plain View, with no type
   * check.
   */
  @UiThread
  public MyResCartAdapter$MyResCartItem_ViewBinding(MyResCartAdapter.MyResCartItem target,
      View source) {
    this.target = target;

    target.normalContent = Utils.findRequiredViewAsType(source, R.id.cont_nor_res, "field 'normalContent'", LinearLayout.class);
    target.tvNorResName = Utils.findRequiredViewAsType(source, R.id.tv_nor_res_name, "field 'tvNorResName'", TextView.class);
    target.rlNorResCartList = Utils.findRequiredViewAsType(source, R.id.rl_nor_res_cart_list, "field 'rlNorResCartList'", RecyclerView.class);
    target.mnorBottmView = Utils.findRequiredViewAsType(source, R.id.bottm_nor_view, "field 'mnorBottmView'", LinearLayout.class);
    target.dishContent = Utils.findRequiredViewAsType(source, R.id.cont_dish_res, "field 'dishContent'", LinearLayout.class);
    target.tvDishResName = Utils.findRequiredViewAsType(source, R.id.tv_dish_res_name, "field 'tvDishResName'", TextView.class);
    target.rlDishResCartList = Utils.findRequiredViewAsType(source, R.id.rl_dish_res_cart_list, "field 'rlDishResCartList'", RecyclerView.class);
    target.mdishBottmView = Utils.findRequiredViewAsType(source, R.id.bottm_view, "field 'mdishBottmView'", LinearLayout.class);
    target.mCutLine = Utils.findRequiredView(source, R.id.v_cut_line, "field 'mCutLine'");
    target.normalAutoScrollTextView = Utils.findRequiredViewAsType(source, R.id.nor_auto_scroll_tv, "field 'normalAutoScrollTextView'", MarqueeView.class);
    target.normalTvMore = Utils.findRequiredViewAsType(source, R.id.nor_tv_more, "field 'normalTvMore'", ImageView.class);
    target.normalPromtopView = Utils.findRequiredViewAsType(source, R.id.normal_prom_view, "field 'normalPromtopView'", LinearLayout.class);
    target.dishAutoScrollTextView = Utils.findRequiredViewAsType(source, R.id.dish_auto_scroll_tv, "field 'dishAutoScrollTextView'", MarqueeView.class);
    target.dishTvMore = Utils.findRequiredViewAsType(source, R.id.dish_tv_more, "field 'dishTvMore'", ImageView.class);
    target.dishPromtopView = Utils.findRequiredViewAsType(source, R.id.dish_prom_view, "field 'dishPromtopView'", LinearLayout.class);
    target.mNormalPay = Utils.findRequiredViewAsType(source, R.id.v_normal_pay, "field 'mNormalPay'", LinearLayout.class);
    target.mDishPay = Utils.findRequiredViewAsType(source, R.id.v_dish_pay, "field 'mDishPay'", LinearLayout.class);
    target.mBoatView = Utils.findRequiredViewAsType(source, R.id.ll_boat_view, "field 'mBoatView'", LinearLayout.class);
    target.mDishBoatView = Utils.findRequiredViewAsType(source, R.id.ll_dish_boat_view, "field 'mDishBoatView'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tvCartMessage, "field 'mTvMessage'", TextView.class);
    target.mGo2Buy = Utils.findRequiredViewAsType(source, R.id.go_to_buy_again, "field 'mGo2Buy'", TextView.class);
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.layoutCartMessage, "field 'mMessageView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the stored reference can be nulled before the
    // fields are cleared. A second call finds null and throws instead of quietly doing nothing.
    MyResCartAdapter.MyResCartItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views, so after
    // unbinding the holder no longer reaches them.
    target.normalContent = null;
    target.tvNorResName = null;
    target.rlNorResCartList = null;
    target.mnorBottmView = null;
    target.dishContent = null;
    target.tvDishResName = null;
    target.rlDishResCartList = null;
    target.mdishBottmView = null;
    target.mCutLine = null;
    target.normalAutoScrollTextView = null;
    target.normalTvMore = null;
    target.normalPromtopView = null;
    target.dishAutoScrollTextView = null;
    target.dishTvMore = null;
    target.dishPromtopView = null;
    target.mNormalPay = null;
    target.mDishPay = null;
    target.mBoatView = null;
    target.mDishBoatView = null;
    target.mTvMessage = null;
    target.mGo2Buy = null;
    target.mMessageView = null;
  }
}
