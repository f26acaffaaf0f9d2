/*
 * Shows the signed-in customer's cart as a paged list inside a pull-to-refresh layout, with a
 * title-bar button that asks before clearing the cart. Every list load goes through loadCartPage,
 * which sends the current location, the customer id and currentPage as the offset. Refresh, resume
 * and returning from another screen reset the counter to 0, while load-more raises it by one. A
 * LoadSir service wraps the refresh layout so loading, error, empty-cart, not-logged-in and
 * no-network screens can take the list's place, and onReload retries from those screens. Results
 * are handed to MyCartCallback together with this activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.MyResCartAdapter;
import com.lanvito.takeoutfood.adapter.wrapper.FooterWrapperAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppConfigStore;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoCartCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.UnLoginCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCartActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

	/**
	 * Location code that loadCart sends as gLocation. onActivityCreate replaces it with the
	 * fromType extra, but if that extra is null or empty it falls back to "14".
	 */
	String mFromType = "14";
	/**
	 * Zero-based page number sent as the offset. For example, a refresh followed by two load-more
	 * calls sends offset "2".
	 */
	int currentPage;
	MyResCartAdapter adapter;
	private FooterWrapperAdapter footerWrapper;

	@BindView(R.id.cart_list)
	RecyclerView mCartList;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_search)
	ImageView ivSearch;
	@BindView(R.id.tv_address)
	TextView tvAddress;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_cart;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onActivityCreate(Bundle savedInstanceState) {
		ivBack.setOnClickListener(v -> finish());
		mFromType = getIntent().getStringExtra("fromType");
		if (TextUtils.isEmpty(mFromType)){
			mFromType = "14";
		}
		surl = getIntent().getStringExtra("surl");
		tvTitle.setText(getString(R.string.my_cart_list));
		tvAddress.setText(CityManager.getCurrentCity().cityName);
		// The search icon acts as a clear-cart button here. It opens a centered confirm dialog,
		// and ClearCartDialogListener handles the answer.
		ivSearch.setOnClickListener(v -> DialogUtils.showPublicDialogWithGravity(
				MyCartActivity.this,
				getString(R.string.alert_clear_cart_or_not),
				getString(R.string.cancel),
				getString(R.string.base_confirm),
				new ClearCartDialogListener(MyCartActivity.this),
				Gravity.CENTER
		));
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mCartList.setLayoutManager(mLayoutManager);
		mCartList.setItemAnimator(new DefaultItemAnimator());

		// Loading is the default callback, so the wrapped layout starts on the loading screen
		// until a callback switches its state.
		LoadSir mLoadSir = new LoadSir.Builder()
				.addCallback(new LoadingCallback())
				.addCallback(new ErrorCallback())
				.addCallback(new NoCartCallback())
				.addCallback(new UnLoginCallback())
				.addCallback(new NoNetworkCallback())
				.setDefaultCallback(LoadingCallback.class)
				.build();

		smartRefreshLayout.setOnRefreshListener(this);
		smartRefreshLayout.setOnLoadMoreListener(this);
		// Registering wraps smartRefreshLayout, and showEmpty uses the returned service to swap in
		// the empty-cart screen.
		mBaseLoadService = mLoadSir.register(smartRefreshLayout, this);
		loadCartPage();
	}

	String  surl;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is not created in this class and can still be null here, so the check avoids
		// a crash when the screen closes before any data arrives.
		if (adapter!=null){
			adapter.clearLayoutPositions();
		}
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Advances the offset by one before fetching the next page.
		currentPage++;
		loadCartPage();
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		currentPage = 0;
		// Load-more is switched back on so paging can resume from offset 0.
		smartRefreshLayout.setEnableLoadMore(true);
		loadCartPage();
	}

	//加载失败时再次加载
	@Override
	public void onReload(View v) {
		super.onReload(v);
		showLoading();
		loadCartPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page 0 with a loading dialog each time the screen comes back to the foreground.
		RefreshFood();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its request or result code, triggers the same full reload from
		// page 0.
		RefreshFood();
	}
	
	/**
	 * Does the same reset as onRefresh, but shows a blocking loading dialog instead of relying on
	 * the pull-to-refresh indicator.
	 */
	public void RefreshFood(){
		currentPage = 0;
		smartRefreshLayout.setEnableLoadMore(true);
		showLoadingDialog();
		loadCartPage();
	}
	
	public void showEmpty() {
		// Replaces the list with the empty-cart screen.
		mBaseLoadService.showCallback(NoCartCallback.class);
	}
	/**
	 * Forwards to the adapter and does nothing while the adapter is still null.
	 */
	public void startSeeFoodItemActivity(String foodId, ArrayList<String> promoDesc, String spu, String title) {
		if (adapter != null) {
			adapter.openPromotionDetails(foodId, promoDesc, spu, title);
		}
	}

	/**
	 * Posts a JSON modify-cart request with the customer id and type "3", adding gLocation only
	 * when fromType is non-empty. The request is passed through the default loading-dialog
	 * transformer and bound to the activity's destroy event. Any exception thrown while building
	 * or subscribing is only logged.
	 */
	final void loadCart(String fromType) {
		try {
			Map<String, Object> jsonArgs1 = new LinkedHashMap<>();
			jsonArgs1.put("customerId", UserPrefs.getCustomerId());
			if (!TextUtils.isEmpty(fromType)){
				jsonArgs1.put("gLocation", fromType);
			}
			jsonArgs1.put("type", "3");

			RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(jsonArgs1));
			ApiClient.getInstance().fetchModifyCart(requestBody1)
					.compose(RxTransformers.withLoadingDialogDefault(MyCartActivity.this))
					.compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) MyCartActivity.this))
					.subscribe(new ModifyCartCallback4(this));
		} catch (Exception e) {
			LogUtils.logTaggedDebug("dddd", e.getMessage());
		}
	}

	/**
	 * Unlike loadCart, this uses the app's current location id rather than mFromType, and it
	 * always sends isRefresh "1". The page counter becomes the offset string, so page 0 is sent as
	 * "0".
	 */
	final void loadCartPage() {
		Map<String, String> jsonArgs = new HashMap<>();
		jsonArgs.put("gLocation", AppConfigStore.getCurrentLocationId());
		jsonArgs.put("customerId", UserPrefs.getCustomerId());
		jsonArgs.put("isRefresh", "1");
		jsonArgs.put("offset", currentPage + "");

		ApiClient.getInstance().getCartList(jsonArgs)
				.compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) MyCartActivity.this))
				.subscribe(new MyCartCallback(this, MyCartActivity.this));
	}

}
