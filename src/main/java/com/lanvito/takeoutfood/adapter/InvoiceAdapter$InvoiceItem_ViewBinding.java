/*
 * Butter Knife binding that looks up the invoice row's two text views by id, stores them in the
 * InvoiceItem's fields and nulls them on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class InvoiceAdapter$InvoiceItem_ViewBinding implements Unbinder {
  private InvoiceAdapter.InvoiceItem target;

  @UiThread
  public InvoiceAdapter$InvoiceItem_ViewBinding(InvoiceAdapter.InvoiceItem target, View source) {
    this.target = target;

    // Each lookup throws if its view is absent or is not a TextView, and names the field in the
    // message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.mTvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'mTvInvoiceNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAdapter.InvoiceItem target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mTvInvoiceNumber = null;
  }
}
