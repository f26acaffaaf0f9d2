/*
 * ButterKnife binding for ChoosePromoActivity. The constructor looks up the six annotated views by
 * id under the given root and assigns them to the activity's fields; findRequiredViewAsType throws
 * if an id is absent or has another view type. unbind nulls the same six fields.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ChoosePromoActivity_ViewBinding implements Unbinder {
  private ChoosePromoActivity target;

  @UiThread
  public ChoosePromoActivity_ViewBinding(ChoosePromoActivity target, View source) {
    this.target = target;

    target.linearPromoContent = Utils.findRequiredViewAsType(source, R.id.linear_promo_content, "field 'linearPromoContent'", LinearLayout.class);
    target.tvNotUseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_notusecoupon, "field 'tvNotUseCoupon'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mEditCcoupon = Utils.findRequiredViewAsType(source, R.id.edit_ccoupon, "field 'mEditCcoupon'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
    target.mClearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'mClearBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePromoActivity target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearPromoContent = null;
    target.tvNotUseCoupon = null;
    target.scrollView = null;
    target.mEditCcoupon = null;
    target.btnAdd = null;
    target.mClearBtn = null;
  }
}
