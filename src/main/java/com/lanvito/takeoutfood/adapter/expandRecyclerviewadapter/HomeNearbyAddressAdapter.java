/*
 * Adapts a list of Address objects for a LoadingListAdapter in which each row shows only the
 * address's apartment text. createItemHolder returns a new AddressItem whatever the view type, and
 * that item relies on its @BindView binding to set tvApartment.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;

import java.util.List;

public class HomeNearbyAddressAdapter extends LoadingListAdapter<Address> {

    private Context context;

    public HomeNearbyAddressAdapter(Context context, List<Address> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    protected ItemViewBinder<Address> createItemHolder(int viewType) {
        return new AddressItem(context);
    }

    public class AddressItem extends ItemViewBinder<Address> {
        private Context context;

        @BindView(R.id.tvApartment)
        TextView tvApartment;

        public AddressItem(Context context) {
            this.context = context;
        }

        @Override
        public void bindData(Address address, int position) {
            // tvApartment is null until the binding has run and again after unbind, so this call
            // needs a bound item.
            tvApartment.setText(address.apartment);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.home_nearby_addresses_list_item;
        }
    }

}
