/*
 * Fills all eight TextView fields of DiscoverySearchResultAdapter$SearchFoodInfo from a result
 * row, and nulls each of them on unbind so the holder keeps no view references.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class DiscoverySearchResultAdapter$SearchFoodInfo_ViewBinding implements Unbinder {
    private DiscoverySearchResultAdapter$SearchFoodInfo target;

    @UiThread
    public DiscoverySearchResultAdapter$SearchFoodInfo_ViewBinding(DiscoverySearchResultAdapter$SearchFoodInfo target,
            View source) {
        // target is stored before the lookups so that unbind can later find the holder to clear.
        this.target = target;
        // Each lookup needs its id to exist as a TextView, iv_add_cart included; the first missing
        // one throws and the fields after it stay unset.
        target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
        target.tv_item_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_item_sale_price, "field 'tv_item_sale_price'", TextView.class);
        target.tv_deal_price = Utils.findRequiredViewAsType(source, R.id.tv_deal_price, "field 'tv_deal_price'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        target.tv_restaurant_name = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_name, "field 'tv_restaurant_name'", TextView.class);
        target.tv_delivery_money = Utils.findRequiredViewAsType(source, R.id.tv_delivery_money, "field 'tv_delivery_money'", TextView.class);
        target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
        target.iv_add_cart = Utils.findRequiredViewAsType(source, R.id.iv_add_cart, "field 'iv_add_cart'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // unbind works only once: the local copy keeps the holder reachable while this.target is
        // nulled, and a second call throws.
        DiscoverySearchResultAdapter$SearchFoodInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are cleared in the same order they were bound.
        target.tv_item_name = null;
        target.tv_item_sale_price = null;
        target.tv_deal_price = null;
        target.tv_end_date = null;
        target.tv_restaurant_name = null;
        target.tv_delivery_money = null;
        target.tv_delivery_time = null;
        target.iv_add_cart = null;
    }
}
