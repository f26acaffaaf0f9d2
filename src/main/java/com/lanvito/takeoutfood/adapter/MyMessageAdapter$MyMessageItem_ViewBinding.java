/*
 * Binds the five view fields of a message row binder to the children with matching ids in the row,
 * and nulls them again on unbind. All ids must be present with the declared types, and unbind may
 * be called only once.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class MyMessageAdapter$MyMessageItem_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a repeated call can be detected.
   */
  private MyMessageAdapter.MyMessageItem target;

  @UiThread
  public MyMessageAdapter$MyMessageItem_ViewBinding(MyMessageAdapter.MyMessageItem target,
      View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or the view has another type; the
    // quoted description names the field in the error message.
    target.mMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'mMessageIcon'", ImageView.class);
    target.mMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'mMessageTitle'", TextView.class);
    target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mMessageContent'", TextView.class);
    target.mRedOvl = Utils.findRequiredViewAsType(source, R.id.red_ovl, "field 'mRedOvl'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootview_item, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageAdapter.MyMessageItem target = this.target;
    // A second unbind call ends here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageIcon = null;
    target.mMessageTitle = null;
    target.mMessageContent = null;
    target.mRedOvl = null;
    target.mRootView = null;
  }
}
