/*
 * Shows the customer's past coupons, either ordinary ones or VIP ones depending on the isVipCoupon
 * extra. loadCoupons shows the loading state and posts a JSON promo-list request with the
 * location, type "3" and a list of promo types. CouponListCallback receives this activity to
 * handle the response. showCoupons builds a new adapter wrapped with a header view and sets the
 * title.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.CouponListAdapter;
import com.lanvito.takeoutfood.adapter.wrapper.HeaderWrapper;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.CouponModel;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppConfigStore;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.SpacesItemDecoration;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyHistoryCouponActivity extends BaseActivity {

	/**
	 * Decides which promo types loadCoupons requests, and whether the title is set before data
	 * arrives.
	 */
	private boolean isVipCoupon;

	@BindView(R.id.rv_coupons)
	RecyclerView rvCoupons;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.rl_main_content)
	RelativeLayout rlMainContent;
	private CouponListAdapter myHistoryCouponAdapter;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_my_history_coupon;
	}

	@Override
	protected void onActivityCreate(Bundle savedInstanceState) {
		// Must be read before loadCoupons runs, because the request's promo types depend on it.
		isVipCoupon = getIntent().getBooleanExtra("isVipCoupon", false);
		// Uses the app-wide default LoadSir setup and wraps only the main content area, so the
		// back button stays usable during loading and error screens.
		mBaseLoadService = LoadSir.getDefault().register(rlMainContent, this);
		MobclickAgent.onEvent(getApplicationContext(), "MyCoupon");

		// For VIP coupons the title stays unset until showCoupons, which sets the same history
		// title in both cases.
		if (!isVipCoupon){
			TitleBarUtils.setTitle(this, getString(R.string.my_history_coupon_title));
		}
		iv_back.setOnClickListener(v -> finish());
		loadCoupons();
		rvCoupons.setLayoutManager(new LinearLayoutManager(this));
		// Spacing of 12 dp at the sides and 10 dp above and below, converted to pixels for the
		// item decoration.
		int space_left_right = DensityUtils2.dpToPx(12.0F);
		int space_top_bottom = DensityUtils2.dpToPx(10.0F);
		rvCoupons.addItemDecoration(new SpacesItemDecoration(space_left_right, space_top_bottom));
	}

	/**
	 * Each call replaces the adapter, so the list then shows exactly the given results below one
	 * header row.
	 */
	final void showCoupons(List<CouponModel> results) {
		TitleBarUtils.setTitle(this, getString(R.string.my_history_coupon_title));
		myHistoryCouponAdapter = new CouponListAdapter(this, R.layout.adapter_my_history_coupon, results);
		HeaderWrapper headerWrapper = new HeaderWrapper<>(myHistoryCouponAdapter);
		View headerLayout = LayoutInflater.from(this).inflate(R.layout.header_my_coupon_footer, rvCoupons, false);
		headerWrapper.addHeaderView(headerLayout);
		rvCoupons.setAdapter(headerWrapper);
		MobclickAgent.onEvent(getApplicationContext(), "MyHistoryCoupon");
	}

	private void loadCoupons() {
		showLoading();

		// 16 is only the map's initial capacity, not a limit on its entries.
		Map<String, Object> jsonArgs = new HashMap<>(16);
		jsonArgs.put("gLocation", AppConfigStore.getCurrentLocationId());
		jsonArgs.put("type", "3");
		List<Integer> couponTypes = new ArrayList<>();
		// VIP requests ask for promo type [3], and all other requests ask for [1, 2].
		if (isVipCoupon) {
			couponTypes.add(3);
		} else {
			couponTypes.add(1);
			couponTypes.add(2);
		}
		jsonArgs.put("promType", couponTypes);
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(jsonArgs));

		ApiClient.getInstance().fetchPromoList(requestBody)
				.compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
				.subscribe(new CouponListCallback(this, this));
	}
}
