/*
 * Connects RecipientListActivity's list, add-row and root views from a given root view. unbind
 * sets those three fields and the activity reference to null, and a second call throws.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RecipientListActivity_ViewBinding implements Unbinder {
  private RecipientListActivity target;

  @UiThread
  public RecipientListActivity_ViewBinding(RecipientListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.mRvRecipients = Utils.findRequiredViewAsType(source, R.id.rv_recipients, "field 'mRvRecipients'", RecyclerView.class);
    target.mTvAddRecipient = Utils.findRequiredViewAsType(source, R.id.tv_add_recipient, "field 'mTvAddRecipient'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecipients = null;
    target.mTvAddRecipient = null;
    target.mRootView = null;
  }
}
