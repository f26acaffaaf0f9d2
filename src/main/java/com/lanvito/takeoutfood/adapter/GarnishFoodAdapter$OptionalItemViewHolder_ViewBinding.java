/*
 * Fills the name, added-items text, container and nested RecyclerView of OptionalItemViewHolder
 * from views found by id under source, and nulls them on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class GarnishFoodAdapter$OptionalItemViewHolder_ViewBinding implements Unbinder {
  private GarnishFoodAdapter.OptionalItemViewHolder target;

  @UiThread
  public GarnishFoodAdapter$OptionalItemViewHolder_ViewBinding(
          GarnishFoodAdapter.OptionalItemViewHolder target, View source) {
    // Keeping target lets unbind clear the same holder's fields.
    this.target = target;

    target.mTvItemGarnishName = Utils.findRequiredViewAsType(source, R.id.tv_item_garnish_name, "field 'mTvItemGarnishName'", TextView.class);
    target.mTvItemAddGarnish = Utils.findRequiredViewAsType(source, R.id.tv_item_add_garnish, "field 'mTvItemAddGarnish'", TextView.class);
    target.mLinearOptionalGGarnish = Utils.findRequiredViewAsType(source, R.id.linear_optional_g_garnish, "field 'mLinearOptionalGGarnish'", LinearLayout.class);
    // The holder's constructor configures this RecyclerView right after binding, so this lookup
    // must succeed before its layout manager and divider can be set there.
    target.mRvChoiceGarnish = Utils.findRequiredViewAsType(source, R.id.rv_choice_garnish, "field 'mRvChoiceGarnish'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishFoodAdapter.OptionalItemViewHolder target = this.target;
    // Throws on a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemGarnishName = null;
    target.mTvItemAddGarnish = null;
    target.mLinearOptionalGGarnish = null;
    target.mRvChoiceGarnish = null;
  }
}
