/*
 * Lists addresses as rows built from one layout, each row showing the apartment and the road text
 * of an Address. The base adapter asks createItemHolder for a binder for each row, and each binder
 * receives this adapter's context.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;

import java.util.List;

public class NearbyAddressAdapter extends LoadingListAdapter<Address> {
	private Context context;

	public NearbyAddressAdapter(Context context, List<Address> foods) {
		super(context, foods);
		this.context = context;
	}

	@Override
	protected ItemViewBinder<Address> createItemHolder(int itemType) {
		return new AddressItem(context);
	}

	public class AddressItem extends ItemViewBinder<Address>{

		@BindView(R.id.tvApartment)
		TextView tvApartment;
		@BindView(R.id.tvAddrRoad)
		TextView tvAddrRoad;

		private Context context;

		public AddressItem(Context context) {
			this.context = context;
		}

		@Override
		public void bindData(Address data, int position) {
			this.tvApartment.setText(data.apartment);
			this.tvAddrRoad.setText(data.addrRoad);

		}

		@Override
		protected int getLayoutId() {
			return R.layout.item_near_address;
		}
	}
}
