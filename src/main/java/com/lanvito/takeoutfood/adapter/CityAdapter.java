/*
 * Shows a list of cities in a RecyclerView, each row inflated from one layout and bound to a city
 * name and a click handler. The hosting screen must call setLayoutManager before scrollToSection
 * can move anything. setOnItemClickListener stores the listener that the row click handlers read
 * back from this adapter. scrollToSection jumps to the first city whose section shares the first
 * character of the requested index string.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.NewCityResp.DataBean.CityListBean;
import com.lanvito.takeoutfood.listener.CityPickerListener;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.BaseViewHolder> {

	private List<CityListBean> cityList;
	private Context context;

	/**
	 * Read by the row click handlers built in onBindViewHolder; it stays null until
	 * setOnItemClickListener is called.
	 */
	CityPickerListener clickListener;
	boolean isScrolling;
	private LinearLayoutManager layoutManager;

	public CityAdapter(Context context, List<CityListBean> list) {
		this.cityList = list;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return cityList == null ? 0 : cityList.size();
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	public void setLayoutManager(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false);
		return new CityViewHolder(view);
	}

	public void scrollToSection(String section) {
		// Null or empty lists and empty section strings return early, so the substring(0, 1) calls
		// below never run on an empty section argument.
		if (cityList == null || cityList.isEmpty()) {
			return;
		}
		if (TextUtils.isEmpty(section)) {
			return;
		}
		int cityListSize = cityList.size();
		// Linear search: for section "B", the first row whose section begins with "B" is scrolled
		// to the top with offset 0. The method returns at once, so later matches are ignored;
		// without a layout manager nothing scrolls.
		for (int i = 0; i < cityListSize; i++) {
			String firstChar = section.substring(0, 1);
			String citySection = cityList.get(i).getSection();
			if (TextUtils.equals(firstChar, citySection.substring(0,1))) {
				if (layoutManager != null) {
					layoutManager.scrollToPositionWithOffset(i, 0);
					if (TextUtils.equals(section.substring(0,1), "定")) {
						// For this one leading character, NotifyFirstItemTask is also posted one
						// second later, on a Handler bound to the calling thread's looper.
						new Handler().postDelayed(new NotifyFirstItemTask(this), 1000L);
					}
					return;
				}
			}
		}
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		if (holder instanceof CityViewHolder) {
			// Reads the holder's current adapter position, and the click handler captures that
			// index together with the city.
			int adapterPosition = holder.getAdapterPosition();
			CityListBean city = cityList.get(adapterPosition);
			if (city == null) {
				return;
			}
			CityViewHolder viewHolder = (CityViewHolder) holder;
			viewHolder.cityNameView.setText(city.cityName);
			viewHolder.container.setOnClickListener(new CityItemClickListener2(this, adapterPosition, city));
		}
	}

	public void setOnItemClickListener(CityPickerListener listener) {
		clickListener = listener;
	}

	public static class CityViewHolder extends CityAdapter.BaseViewHolder {
		TextView cityNameView;
		LinearLayout container;

		CityViewHolder(View items) {
			super(items);
			cityNameView = (TextView) items.findViewById(R.id.tvCityName);
			container = (LinearLayout) items.findViewById(R.id.ll_container);
		}
	}

	static class BaseViewHolder extends RecyclerView.ViewHolder {
		BaseViewHolder(View itemView) {
			super(itemView);
		}
	}
}
