/*
 * Binds the promotion name and the see-items button of a promotion row that has foods, and clears
 * both fields on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ResActivityAdapter$HaveFoodItem_ViewBinding implements Unbinder {
	private ResActivityAdapter.HaveFoodItem target;

	@UiThread
	public ResActivityAdapter$HaveFoodItem_ViewBinding(ResActivityAdapter.HaveFoodItem target,
			View source) {
		this.target = target;

		// The button is looked up as a TextView, so see_item_btn in each food-row layout must be a
		// TextView or a subclass of it.
		target.proName = Utils.findRequiredViewAsType(source, R.id.pro_name, "field 'proName'", TextView.class);
		target.mSeeItemBtn = Utils.findRequiredViewAsType(source, R.id.see_item_btn, "field 'mSeeItemBtn'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// An already cleared binder throws here instead of unbinding twice.
		ResActivityAdapter.HaveFoodItem target = this.target;
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		
		this.target = null;
		target.proName = null;
		target.mSeeItemBtn = null;
	}
}
