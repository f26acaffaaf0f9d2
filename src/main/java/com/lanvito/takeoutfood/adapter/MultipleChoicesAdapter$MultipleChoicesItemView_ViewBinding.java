/*
 * Links the five widget fields of a multiple-choices item view to the views with matching ids
 * inside a source view, and sets them back to null on unbind. The constructor does the lookup.
 * Unbind works only once: it clears the stored target first, so a second call finds null and
 * throws.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class MultipleChoicesAdapter$MultipleChoicesItemView_ViewBinding implements Unbinder {
  private MultipleChoicesAdapter.MultipleChoicesItemView target;

  @UiThread
  public MultipleChoicesAdapter$MultipleChoicesItemView_ViewBinding(MultipleChoicesAdapter.MultipleChoicesItemView target,
      View source) {
    this.target = target;

    // The lookup fails at bind time if the id is missing or the view is not of the requested
    // class. The quoted text names the field in that error.
    target.mTvItemGarnishName = Utils.findRequiredViewAsType(source, R.id.mTvItemGarnishName, "field 'mTvItemGarnishName'", TextView.class);
    target.mTvItemAddPrice = Utils.findRequiredViewAsType(source, R.id.mTvItemAddPrice, "field 'mTvItemAddPrice'", TextView.class);
    target.mIvItemAdd = Utils.findRequiredViewAsType(source, R.id.mIvItemAdd, "field 'mIvItemAdd'", ImageView.class);
    target.mTvItemAmount = Utils.findRequiredViewAsType(source, R.id.mTvItemAmount, "field 'mTvItemAmount'", TextView.class);
    target.mIvItemMinus = Utils.findRequiredViewAsType(source, R.id.mIvItemMinus, "field 'mIvItemMinus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoicesAdapter.MultipleChoicesItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields are cleared is what lets a repeated unbind be detected
    // by the check above.
    this.target = null;

    // Dropping these references keeps the row object from holding views after unbinding.
    target.mTvItemGarnishName = null;
    target.mTvItemAddPrice = null;
    target.mIvItemAdd = null;
    target.mTvItemAmount = null;
    target.mIvItemMinus = null;
  }
}
