/*
 * Binds the recently bought row as a horizontal list of LastFoodBean foods. Each bind creates a
 * new LastFoodAdapter from the owning RestDetailsAdapter's activity, cart view, page kind and
 * restaurant, so its own add and reduce actions reach the same cart. The new adapter is registered
 * back on the owner.
 */
package com.lanvito.takeoutfood.adapter.item;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.RestDetailsAdapter;
import com.lanvito.takeoutfood.adapter.LastFoodAdapter;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.LastFoodBean;

public class RestDetilsLastItem extends ItemViewBinder<Object> {
    private RestDetailsAdapter callback;


    @BindView(R.id.last_buy_rl)
    RecyclerView lastBuyRl;

    public RestDetilsLastItem(RestDetailsAdapter restDetailsAdapter) {
        this.callback = restDetailsAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_last_buy;
    }

    @Override
    public void bind(Object object, int position) {
        // Any object that is not a LastFoodBean leaves the row's list as it was.
        if (null != object && object instanceof LastFoodBean) {
            LastFoodBean model = (LastFoodBean) object;
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            lastBuyRl.setLayoutManager(mLayoutManager);

            LastFoodAdapter lastAdapter = new LastFoodAdapter(context, model.list,callback,callback.activity,callback.cartView,callback.isDrink,callback.restaurant);
            lastBuyRl.setAdapter(lastAdapter);
            if(callback != null){
                // Registering lets the owner reach the current recently bought adapter, which
                // every bind replaces.
                callback.setLastFoodAdapter(lastAdapter);
            }
        }

    }
}
