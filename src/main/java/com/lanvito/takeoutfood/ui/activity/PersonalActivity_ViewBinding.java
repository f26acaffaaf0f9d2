/*
 * Connects PersonalActivity's 22 view fields to views found by id under a source view and later
 * releases them. The constructor looks up each id with Utils.findRequiredViewAsType, which throws
 * with the quoted field description when the view is absent or has the wrong type, and assigns the
 * result to the matching field. unbind nulls the same 22 fields along with the stored target, and
 * a binding can be unbound only once.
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

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled by unbind; a null value marks the binding as already released.
   */
  private PersonalActivity target;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    // Each id and type here must match the @BindView declaration on the same field in
    // PersonalActivity; a layout without any of these ids fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.userIconView = Utils.findRequiredViewAsType(source, R.id.userIconView, "field 'userIconView'", RelativeLayout.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.userPhoneView = Utils.findRequiredViewAsType(source, R.id.userPhoneView, "field 'userPhoneView'", RelativeLayout.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.userEmailView = Utils.findRequiredViewAsType(source, R.id.userEmailView, "field 'userEmailView'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.userNameView, "field 'userNameView'", RelativeLayout.class);
    target.userPasswordView = Utils.findRequiredViewAsType(source, R.id.userPasswordView, "field 'userPasswordView'", RelativeLayout.class);
    target.tvOrderNotify = Utils.findRequiredViewAsType(source, R.id.tv_orderNotify, "field 'tvOrderNotify'", TextView.class);
    target.userOrdernotifyView = Utils.findRequiredViewAsType(source, R.id.userOrdernotifyView, "field 'userOrdernotifyView'", RelativeLayout.class);
    target.tvAboutFood = Utils.findRequiredViewAsType(source, R.id.tv_aboutfood, "field 'tvAboutFood'", TextView.class);
    target.aboutFoodView = Utils.findRequiredViewAsType(source, R.id.aboutFoodView, "field 'aboutFoodView'", RelativeLayout.class);
    target.tvAboutOrder = Utils.findRequiredViewAsType(source, R.id.tv_aboutOrder, "field 'tvAboutOrder'", TextView.class);
    target.aboutOrderView = Utils.findRequiredViewAsType(source, R.id.aboutOrderView, "field 'aboutOrderView'", RelativeLayout.class);
    target.markView = Utils.findRequiredViewAsType(source, R.id.markView, "field 'markView'", RelativeLayout.class);
    // The field name and the id differ here; the pairing of field mUserIcon with id ivUserIcon is
    // what matters.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'mUserIcon'", ImageView.class);
    target.mTv_login_out = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'mTv_login_out'", TextView.class);
    target.mCartView = Utils.findRequiredViewAsType(source, R.id.cartView, "field 'mCartView'", RelativeLayout.class);
    target.tv_cart_info = Utils.findRequiredViewAsType(source, R.id.tv_cart_info, "field 'tv_cart_info'", TextView.class);
    target.mCancelAccountView = Utils.findRequiredViewAsType(source, R.id.cancel_account_view, "field 'mCancelAccountView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding holds no reference to the activity once
    // unbinding starts.
    this.target = null;

    // Nulling each field drops the activity's references to its views; the list must mirror the
    // constructor's assignments one for one.
    target.ivBack = null;
    target.tvTitle = null;
    target.userIconView = null;
    target.tvUserPhone = null;
    target.userPhoneView = null;
    target.tvUserEmail = null;
    target.userEmailView = null;
    target.tvUserName = null;
    target.userNameView = null;
    target.userPasswordView = null;
    target.tvOrderNotify = null;
    target.userOrdernotifyView = null;
    target.tvAboutFood = null;
    target.aboutFoodView = null;
    target.tvAboutOrder = null;
    target.aboutOrderView = null;
    target.markView = null;
    target.mUserIcon = null;
    target.mTv_login_out = null;
    target.mCartView = null;
    target.tv_cart_info = null;
    target.mCancelAccountView = null;
  }
}
