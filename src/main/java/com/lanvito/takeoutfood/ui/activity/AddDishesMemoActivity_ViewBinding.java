/*
 * Binds each view field of AddDishesMemoActivity to its view in a given hierarchy, and clears
 * those fields again on unbind.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class AddDishesMemoActivity_ViewBinding implements Unbinder {
  private AddDishesMemoActivity target;

  /**
   * Each lookup searches source by id. Butter Knife fails when the id is missing or the view is
   * not of the expected class, and the quoted string names the field in that error.
   */
  @UiThread
  public AddDishesMemoActivity_ViewBinding(AddDishesMemoActivity target, View source) {
    this.target = target;

    target.mTvDishesName = Utils.findRequiredViewAsType(source, R.id.tv_dishes_name, "field 'mTvDishesName'", TextView.class);
    target.mEtDishesMemo = Utils.findRequiredViewAsType(source, R.id.et_dishes_memo, "field 'mEtDishesMemo'", EditText.class);
    target.mTvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    target.tvDishMemo = Utils.findRequiredViewAsType(source, R.id.tv_dish_memo, "field 'tvDishMemo'", TextView.class);
    target.mTvDishesMemoDesc = Utils.findRequiredViewAsType(source, R.id.tv_dishes_memo_desc, "field 'mTvDishesMemoDesc'", TextView.class);
    target.tvGarnishItem = Utils.findRequiredViewAsType(source, R.id.tv_garnish_item, "field 'tvGarnishItem'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.linearParent = Utils.findRequiredViewAsType(source, R.id.linear_parent, "field 'linearParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDishesMemoActivity target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes unbind a one-shot operation. The field resets below then
    // release the activity's references to its views.
    this.target = null;

    target.mTvDishesName = null;
    target.mEtDishesMemo = null;
    target.mTvEnsure = null;
    target.tvDishMemo = null;
    target.mTvDishesMemoDesc = null;
    target.tvGarnishItem = null;
    target.viewBottom = null;
    target.linearParent = null;
  }
}
