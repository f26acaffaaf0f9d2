/*
 * Connects RecipientInfoActivity's annotated view fields to the views found under a given root
 * view, and disconnects them again. The constructor looks up each of the thirteen ids and casts it
 * to its field's type; unbind sets every one of those fields back to null and drops its reference
 * to the activity, so the activity no longer holds the views.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RecipientInfoActivity_ViewBinding implements Unbinder {
  private RecipientInfoActivity target;

  @UiThread
  public RecipientInfoActivity_ViewBinding(RecipientInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another class, so
    // the layout must contain every one of these ids with the matching view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_recipient_info_back, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_header_search, "field 'ivSearch'", ImageView.class);
    target.edRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'edRecipient'", EditText.class);
    target.edContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'edContactNumber'", EditText.class);
    target.edContactNumber2 = Utils.findRequiredViewAsType(source, R.id.et_contact_number_2, "field 'edContactNumber2'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.verification_view1 = Utils.findRequiredViewAsType(source, R.id.verification_view1, "field 'verification_view1'", LinearLayout.class);
    target.verification_view2 = Utils.findRequiredViewAsType(source, R.id.verification_view2, "field 'verification_view2'", LinearLayout.class);
    target.ed_verification_1 = Utils.findRequiredViewAsType(source, R.id.ed_verification_1, "field 'ed_verification_1'", EditText.class);
    target.ed_verification_2 = Utils.findRequiredViewAsType(source, R.id.ed_verification_2, "field 'ed_verification_2'", EditText.class);
    target.btn_send_message1 = Utils.findRequiredViewAsType(source, R.id.btn_send_message1, "field 'btn_send_message1'", Button.class);
    target.btn_send_message2 = Utils.findRequiredViewAsType(source, R.id.btn_send_message2, "field 'btn_send_message2'", Button.class);
    target.mRecientTitle = Utils.findRequiredViewAsType(source, R.id.recipient_title, "field 'mRecientTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target; target is cleared before the
    // fields so this state check covers every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.edRecipient = null;
    target.edContactNumber = null;
    target.edContactNumber2 = null;
    target.btnSave = null;
    target.verification_view1 = null;
    target.verification_view2 = null;
    target.ed_verification_1 = null;
    target.ed_verification_2 = null;
    target.btn_send_message1 = null;
    target.btn_send_message2 = null;
    target.mRecientTitle = null;
  }
}
