/*
 * Connects ChooseGiftItem's fields to the views in an inflated row layout by resource id, and
 * clears them again on unbind. The constructor must run before bind uses any field. unbind sets
 * every field back to null and may be called only once per binding.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ChooseGiftItem_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ChooseGiftItem target;

    @UiThread
    public ChooseGiftItem_ViewBinding(ChooseGiftItem target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted field name is used in that error message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivComingSoon = Utils.findRequiredViewAsType(source, R.id.iv_coming_soon, "field 'ivComingSoon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
        target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
        target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.addOrReduceLayout = Utils.findRequiredViewAsType(source, R.id.add_or_reduce_layout, "field 'addOrReduceLayout'", LinearLayout.class);
        target.tvOptions = Utils.findRequiredViewAsType(source, R.id.tv_options, "field 'tvOptions'", TextView.class);
        target.sellOutImg = Utils.findRequiredViewAsType(source, R.id.sell_out_img, "field 'sellOutImg'", ImageView.class);
        target.giftFlagIcon = Utils.findRequiredViewAsType(source, R.id.gift_flag_icon, "field 'giftFlagIcon'", ImageView.class);
        target.tvGiftFoodHint = Utils.findRequiredViewAsType(source, R.id.tv_gift_food_hint, "field 'tvGiftFoodHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseGiftItem target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references keeps the item from holding on to the layout after
        // unbinding.
        target.ivIcon = null;
        target.ivComingSoon = null;
        target.tvName = null;
        target.tvDesc = null;
        target.originalPrice = null;
        target.sellPrice = null;
        target.ivReduce = null;
        target.tvNum = null;
        target.ivAdd = null;
        target.addOrReduceLayout = null;
        target.tvOptions = null;
        target.sellOutImg = null;
        target.giftFlagIcon = null;
        target.tvGiftFoodHint = null;
    }
}
