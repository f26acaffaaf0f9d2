/*
 * Turns a list of H5Food entries into rows showing a dish, its restaurant, its price, the distance
 * and the delivery fee, and opens the restaurant screen when a row is tapped. LoadingListAdapter
 * gets a ListItem from createItemHolder, and that ListItem's bind fills the views and sets a click
 * listener for each item. A tap on an available item calls loadRestaurantInfo, which shows a
 * loading indicator and fetches the restaurant's warning status. Only when that status reports
 * is_opening == 1 does it call openRestaurantDetails, which passes the constructor's fromType and
 * surl on to RestaurantDetailsActivity.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.H5Food;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class H5FoodListAdapter extends LoadingListAdapter<H5Food> {
	/**
	 * Both values are copied unchanged into every detail intent this adapter starts.
	 */
	private String fromType,surl;
	Warning warning;

	public H5FoodListAdapter(Context context, List<H5Food> list,
			String fromType, String surl) {
		super(context, list);
		this.fromType=fromType;
		this.surl=surl;

	}

	@Override
	protected ItemViewBinder<H5Food> createItemHolder(int viewType) {
		return new ListItem();
	}

	public class ListItem extends ItemViewBinder<H5Food> {
		@BindView(R.id.icon)
		ImageView icon;

		@BindView(R.id.iv_price)
		TextView iv_price;
		@BindView(R.id.btn_add_cart)
		TextView btn_add_cart;

		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_cuisine)
		TextView tvCuisine;
		@BindView(R.id.tv_rest_info)
		TextView tvRestInfo;
		@BindView(R.id.topImageView)
		ImageView TopImageView;

		@BindView(R.id.tv_org_price)
		TextView mTvOrginPrice;
		@BindView(R.id.tvNoSupply)
		TextView mTvnoSupply;

		@Override
		protected int getLayoutId() {
			return R.layout.grid_item_h5_food_for_new_store;
		}

		@Override
		public void bind(final H5Food food, final int position) {
			if (food == null) {
				return;
			}
			// An item counts as unavailable when nonSupplyTime is 1 or supplyTime is non-empty;
			// the supply text then replaces the add-cart button, and the click listener below
			// applies the same test.
			if (food.nonSupplyTime == 1 || !TextUtils.isEmpty(food.supplyTime)) {
				mTvnoSupply.setVisibility(View.VISIBLE);
				btn_add_cart.setVisibility(View.GONE);
				mTvnoSupply.setText(food.supplyTime);
			} else {
				mTvnoSupply.setVisibility(View.GONE);
				btn_add_cart.setVisibility(View.VISIBLE);
			}
			if (!TextUtils.isEmpty(food.diypic)) {
				TopImageView.setVisibility(View.VISIBLE);
				Glide.with(context).load(food.diypic).into(TopImageView);
			} else {
				TopImageView.setVisibility(View.GONE);
			}
			// The background is set again on every bind so that a recycled row always gets the
			// list item drawable.
			view.setBackgroundResource(R.drawable.list_item_bg);
			tvName.setText(food.Name);

			// setFlags replaces all existing paint flags with strike-through plus anti-alias, so
			// the original-price label is always drawn crossed out.
			mTvOrginPrice.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG

							| Paint.ANTI_ALIAS_FLAG);
			if (TextUtils.isEmpty(food.DealPrice)) {
				iv_price.setText("¥" + TextHelper.formatDecimal(food.lowPrice));
				mTvOrginPrice.setVisibility(View.GONE);
			} else {
				mTvOrginPrice.setVisibility(View.VISIBLE);
				mTvOrginPrice.setText("¥"
						+ TextHelper.formatDecimal(food.lowPrice));
				// The listed low price is shifted by the deal's discount: for lowPrice 20,
				// OriginalPrice 25 and DealPrice "18", the result is 20 - 25 + 18 = 13, shown as
				// ¥13 beside a struck ¥20. A DealPrice that is not numeric makes parseFloat throw.
				float targetPrick = food.lowPrice - food.OriginalPrice
						+ Float.parseFloat(food.DealPrice);
				iv_price.setText("¥" + TextHelper.formatDecimal(targetPrick));
			}
			btn_add_cart.setText(food.button_title);

			tvCuisine.setText(food.RestaurantName);

			String distance;
			// The test is strictly greater than 1000, so 1000 shows as "1000m", while 2500 becomes
			// 2.5 and goes to formatFloat with 1 as its second argument before "km" is appended.
			if (food.distance > 1000) {
				distance = TextHelper.formatFloat(food.distance / 1000f, 1)
						+ "km";
			} else {
				distance = food.distance + "m";
			}
			String preString;
			// Online retailers get no distance prefix.
			if (food.IsOnlineRetailers) {
				preString = "";
			} else {
				preString = distance + " | ";
			}

			String decimal;
			// A zero delivery cost shows a string resource; any other cost is worded in Chinese or
			// English depending on the current locale.
			if (food.delivery_cost == 0) {
				decimal = context.getString(R.string.flat_delivery_fee);
			} else if (LocaleUtils.isChineseLanguage()) {
				decimal = "配送费¥"
						+ TextHelper.formatDecimal(food.delivery_cost);
			} else {
				decimal = "¥" + TextHelper.formatDecimal(food.delivery_cost)
						+ " delivery fee";
			}

			// Online retailers also omit the delivery time, so their line holds only the fee text.
			if (food.IsOnlineRetailers) {
				// 超市没有配送时间
				tvRestInfo.setText(preString + decimal);
			} else {
				String times = food.times + context.getString(R.string.mins);
				preString += times + " | " + decimal;
				tvRestInfo.setText(preString);
			}

			// The picture loads through the application context and shows a gray drawable both
			// while loading and on error.
			Glide.with(context.getApplicationContext())
					.load(food.Picture).placeholder(R.drawable.common_bg_gray)
					.error(R.drawable.common_bg_gray).centerCrop()
					.into(icon);
			// The lambda captures this bind's food and position; binding the row again replaces
			// the listener, so a tap always acts on the current item.
			view.setOnClickListener(v->{
				if (food.nonSupplyTime != 1 && TextUtils.isEmpty(food.supplyTime)) {
					loadRestaurantInfo(food, position);
				}
			});
		}
	}

	/**
	 * 打开餐厅详情页
	 *
	 * @param food
	 */
	final void openRestaurantDetails(H5Food food,int position) {
		// The analytics event carries the dish name and the row position joined by a comma.
		MobclickAgent.onEvent(context, "DineInDeals_ClickARest",
				food.Name + ","+position);
		// 跳转到餐馆详情页
		Intent intent = new Intent(context, RestaurantDetailsActivity.class);
		// Numeric ids are turned into strings by concatenating them with an empty string.
		intent.putExtra("branchId", "" + food.restaurant_id);
		// 外链点击,type=1
		intent.putExtra("res_come_form", 1);
		// A promotion food id is added only for items that have a deal price.
		if (!TextUtils.isEmpty(food.DealPrice)) {
			intent.putExtra("promotionFoodId", String.valueOf(food.food_id));
		}
		intent.putExtra("External", "1");// 是外连
		intent.putExtra("foodId_add_cart", "" + food.food_id);// 商品Id
		intent.putExtra("bwic", food.bwic);
		intent.putExtra("restName", food.RestaurantName);
		intent.putExtra("fromType", fromType);
		intent.putExtra("surl", surl);

		// 是否直接添加到购物车
		intent.putExtra("is_add_cart", TextUtils.equals(food.button_type, "2"));
		// context is the adapter's own context, so starting the activity depends on what kind of
		// context the adapter was built with.
		context.startActivity(intent);
	}

	void loadRestaurantInfo(H5Food food,int position) {
		// The loading indicator is shown before the request, and both the success and the error
		// callbacks dismiss it.
		showLoading(R.string.loading_data);
		ApiClient.getInstance().fetchWarning("" + food.restaurant_id)
				.subscribe(warning -> {
					dismissLoading();
					// A null warning just dismisses the loading indicator; a closed restaurant
					// shows its message as a long toast instead of opening the screen.
					if (warning != null && warning.is_opening == 1) {
						openRestaurantDetails(food,position);
					} else if (warning != null) {
						Toast.makeText(context, warning.msg, Toast.LENGTH_LONG)
								.show();
					}
				}, throwable -> {
					// Any failure of the request is reported as a network-unavailable toast.
					dismissLoading();
					Toast.makeText(context, R.string.network_unavailable,
							Toast.LENGTH_LONG).show();
				});



	}

}
