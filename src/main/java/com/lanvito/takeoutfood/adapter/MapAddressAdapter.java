/*
 * Lists addresses in a loading list. The first row gets a selected-location icon and every other
 * row a suggestion icon. The road line appears only while showRoad is set. Each row reads showRoad
 * from the adapter when it is bound.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;

import java.util.List;

public class MapAddressAdapter extends LoadingListAdapter<Address> {

    private Context mContext;
    private boolean showRoad = false;

    public MapAddressAdapter(Context context, List<Address> list, boolean showRoad) {
        super(context, list);
        this.mContext = context;
        this.showRoad = showRoad;
    }

    @Override
    protected ItemViewBinder<Address> createItemHolder(int viewType) {
        return new AddressItem(mContext);
    }

    /**
     * Affects only rows bound after the change; nothing here refreshes the list, so the caller
     * must notify it.
     */
    public void setShowRoad(boolean showRoad) {
        this.showRoad = showRoad;
    }

    public class AddressItem extends ItemViewBinder<Address> {


        @BindView(R.id.left_icon)
        ImageView left_icon;
        @BindView(R.id.tv_apartment)
        TextView tv_apartment;
        @BindView(R.id.tv_addrRoad)
        TextView tv_addrRoad;

        private Context itemContext;

        public AddressItem(Context context) {
            this.itemContext = context;
        }

        @Override
        public void bindView(Address address, int i) {

            // showRoad false hides the road line entirely, so it takes no space.
            if (!showRoad) {
                tv_addrRoad.setVisibility(View.GONE);
            } else {
                tv_addrRoad.setVisibility(View.VISIBLE);
                tv_addrRoad.setText(address.addrRoad);
            }
            // Position 0 is marked as the selected location; the others are suggestions.
            if (i == 0) {
                left_icon.setImageResource(R.drawable.address_selected_location);
            } else {
                left_icon.setImageResource(R.drawable.address_suggest_location);
            }
            tv_apartment.setText(address.apartment);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_item_addressview;
        }
    }
}
