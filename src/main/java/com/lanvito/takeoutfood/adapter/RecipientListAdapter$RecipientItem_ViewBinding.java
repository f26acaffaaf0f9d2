/*
 * Binds the views of an address-list recipient row into the holder's fields when the row is
 * inflated. Unbind clears those fields so the holder stops referencing the view tree.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.lanvito.takeoutfood.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecipientListAdapter$RecipientItem_ViewBinding implements Unbinder {
	/**
	 * This is null after unbind, so a second unbind call throws instead of clearing again.
	 */
	private RecipientListAdapter.RecipientItem target;

	@UiThread
	public RecipientListAdapter$RecipientItem_ViewBinding(RecipientListAdapter.RecipientItem target, View source) {
		this.target = target;

		// Required lookups throw when an id is absent or has the wrong widget type. In particular,
		// btn_edit must be an ImageView and mPhone2View must be a LinearLayout.
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
		target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.tv_phone1 = Utils.findRequiredViewAsType(source, R.id.phone1, "field 'tv_phone1'", TextView.class);
		target.phone2 = Utils.findRequiredViewAsType(source, R.id.phone2, "field 'phone2'", TextView.class);
		target.mPhone2View = Utils.findRequiredViewAsType(source, R.id.mPhone2View, "field 'mPhone2View'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RecipientListAdapter.RecipientItem target = this.target;
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		
		this.target = null;
		target.tv_title = null;
		target.btn_edit = null;
		target.tv_name = null;
		target.tv_phone1 = null;
		target.phone2 = null;
		target.mPhone2View = null;
	}
}
