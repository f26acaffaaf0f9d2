/*
 * List row binder that shows a gift strategy's description text. Objects that are not a
 * GiftItemStrategy, null included, leave the row's text unchanged.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.GiftItemStrategy;

public class GiftStrategyItem extends ItemViewBinder<Object> {

    public GiftStrategyItem() {
    }

    @Override
    protected int getLayoutId() {
        // bind casts the row view directly to TextView, so this layout's root must be a TextView.
        return R.layout.gifstrategy;
    }

    @Override
    public void bind(Object object, int position) {
        if(null != object && object instanceof GiftItemStrategy){
            GiftItemStrategy model = (GiftItemStrategy) object;
            ((TextView)view).setText(model.strategyDescript);
        }

    }
}
