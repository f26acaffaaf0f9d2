/*
 * Binds the views of the recipient row holder when a row is inflated. The constructor looks up
 * each required view by id and assigns it to the holder's field, and unbind nulls those fields
 * again. Each binder serves one holder, and unbind may run only once.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RecipientAdapter$RecipientItemView_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. Unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private RecipientAdapter.RecipientItemView target;

  @UiThread
  public RecipientAdapter$RecipientItemView_ViewBinding(RecipientAdapter.RecipientItemView target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from the layout or
    // the view is not a TextView. The row layout and the holder's field types must therefore stay
    // in step.
    target.mIvItemRecipientEdit = Utils.findRequiredViewAsType(source, R.id.tv_item_recipient_edit, "field 'mIvItemRecipientEdit'", TextView.class);
    target.mTvItemRecipientName = Utils.findRequiredViewAsType(source, R.id.tv_item_recipient_name, "field 'mTvItemRecipientName'", TextView.class);
    target.mTvItemRecipentTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_recpent_title, "field 'mTvItemRecipentTitle'", TextView.class);
    target.mTvItemNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_item_number2, "field 'mTvItemNumber2'", TextView.class);
    target.mTvItemRecipientNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_item_recipient_number2, "field 'mTvItemRecipientNumber2'", TextView.class);
    target.mTvItemRecipientNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_recipient_number, "field 'mTvItemRecipientNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientAdapter.RecipientItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemRecipientEdit = null;
    target.mTvItemRecipientName = null;
    target.mTvItemRecipentTitle = null;
    target.mTvItemNumber2 = null;
    target.mTvItemRecipientNumber2 = null;
    target.mTvItemRecipientNumber = null;
  }
}
