/*
 * Binds the promotion name view of a promotion row that has no foods, and releases it on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ResActivityAdapter$NoFoodItem_ViewBinding implements Unbinder {
	private ResActivityAdapter.NoFoodItem target;

	@UiThread
	public ResActivityAdapter$NoFoodItem_ViewBinding(ResActivityAdapter.NoFoodItem target,
			View source) {
		this.target = target;

		// Every layout used for this row type must contain a TextView with id pro_name, or this
		// lookup throws.
		target.proName = Utils.findRequiredViewAsType(source, R.id.pro_name, "field 'proName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ResActivityAdapter.NoFoodItem target = this.target;
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		
		this.target = null;
		target.proName = null;
	}
}
