/*
 * Connects PromoCombineView's four view fields to the inflated row: the constructor looks each one
 * up by id in the source view, and unbind sets them back to null; a second unbind throws.
 */
package com.lanvito.takeoutfood.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PromoCombineView_ViewBinding implements Unbinder {
  private PromoCombineView target;

  @UiThread
  public PromoCombineView_ViewBinding(PromoCombineView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.tvCombinePromoName = Utils.findRequiredViewAsType(source, R.id.tv_combine_promo_name, "field 'tvCombinePromoName'", TextView.class);
    target.tvCombinePromoDesc = Utils.findRequiredViewAsType(source, R.id.tv_combine_promo_desc, "field 'tvCombinePromoDesc'", TextView.class);
    target.ivChoiceStatus = Utils.findRequiredViewAsType(source, R.id.iv_choice_status, "field 'ivChoiceStatus'", ImageView.class);
    target.linearCombinePromoContent = Utils.findRequiredViewAsType(source, R.id.linear_combine_promo_content, "field 'linearCombinePromoContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCombineView target = this.target;
    // Clearing target first makes a repeat call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCombinePromoName = null;
    target.tvCombinePromoDesc = null;
    target.ivChoiceStatus = null;
    target.linearCombinePromoContent = null;
  }
}
