/*
 * Binds the invoice screen's views to the fields of an InvoiceActivity and clears them again. The
 * constructor looks up each view by id in the given root view, casts it to the field's type and
 * stores it on the target. unbind later sets each of those fields back to null.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or if the view has another
    // type. The quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", EditText.class);
    target.etInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_invoice_number, "field 'etInvoiceNumber'", EditText.class);
    // This list field is bound to the receiver_list id, not to an id named after the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.receiver_list, "field 'recyclerView'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rdPersonal = Utils.findRequiredViewAsType(source, R.id.rd_personal, "field 'rdPersonal'", RadioButton.class);
    target.rdCompany = Utils.findRequiredViewAsType(source, R.id.rd_company, "field 'rdCompany'", RadioButton.class);
    target.rdgInvoice = Utils.findRequiredViewAsType(source, R.id.rdg_invoice, "field 'rdgInvoice'", RadioGroup.class);
    target.mFapiaotips = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tips, "field 'mFapiaotips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws. A binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etInvoice = null;
    target.etInvoiceNumber = null;
    target.recyclerView = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.rdPersonal = null;
    target.rdCompany = null;
    target.rdgInvoice = null;
    target.mFapiaotips = null;
  }
}
