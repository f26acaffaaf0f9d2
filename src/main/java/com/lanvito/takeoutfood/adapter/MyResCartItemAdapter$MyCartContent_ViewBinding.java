/*
 * Connects the view fields of a cart row holder to the views of its inflated layout, and releases
 * them again. The constructor looks up each view by id in the source view and casts it to the
 * field's type. ButterKnife's findRequiredViewAsType throws when an id is missing or has the wrong
 * type, naming the quoted field in the message. unbind is meant to follow the constructor once,
 * dropping every reference so the row views can be collected.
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
import com.lanvito.takeoutfood.widget.RoundImageView;

public class MyResCartItemAdapter$MyCartContent_ViewBinding implements Unbinder {
	private MyResCartItemAdapter.MyCartContent target;

	@UiThread
	public MyResCartItemAdapter$MyCartContent_ViewBinding(MyResCartItemAdapter.MyCartContent target, View source) {
		this.target = target;

		// ivIcon is bound as the custom RoundImageView rather than a plain ImageView.
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", RoundImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		// The field name and the layout id differ here: tvDesc is filled from the view with id
		// tvDes.
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDesc'", TextView.class);
		target.llOptionView = Utils.findRequiredViewAsType(source, R.id.llOptionView, "field 'llOptionView'", LinearLayout.class);
		target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sellPrice, "field 'sellPrice'", TextView.class);
		target.ivReduce = Utils.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
		target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
		target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
		target.addOrReduceLayout = Utils.findRequiredViewAsType(source, R.id.addOrReduceLayout, "field 'addOrReduceLayout'", LinearLayout.class);
		target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
		target.mTvCommingTag = Utils.findRequiredViewAsType(source, R.id.tv_comming_tag, "field 'mTvCommingTag'", TextView.class);
		target.mOnlineOption = Utils.findRequiredViewAsType(source, R.id.online_option, "field 'mOnlineOption'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyResCartItemAdapter.MyCartContent target = this.target;
		// A second unbind call fails here because the first call already cleared the target
		// reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIcon = null;
		target.tvName = null;
		target.tvDesc = null;
		target.llOptionView = null;
		target.sellPrice = null;
		target.ivReduce = null;
		target.tvNum = null;
		target.ivAdd = null;
		target.addOrReduceLayout = null;
		target.originalPrice = null;
		target.mTvCommingTag = null;
		target.mOnlineOption = null;
	}
}
