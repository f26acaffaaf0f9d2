/*
 * Fills the memo footer's edit box, save button, bottom view and root layout from the footer row's
 * view by resource id, and unbind sets all four back to null. Bindings are one-shot: after unbind
 * the target is null, so a further unbind throws IllegalStateException.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RestaurantMemoAdapter$MemoItemFooterView_ViewBinding implements Unbinder {
  private RestaurantMemoAdapter.MemoItemFooterView target;

  @UiThread
  public RestaurantMemoAdapter$MemoItemFooterView_ViewBinding(
      RestaurantMemoAdapter.MemoItemFooterView target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    // This lookup uses findRequiredView without a class check, because the field is declared as a
    // plain View.
    target.mbottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'mbottom_view'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_linear_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantMemoAdapter.MemoItemFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.btnSave = null;
    target.mbottom_view = null;
    target.rootLayout = null;
  }
}
