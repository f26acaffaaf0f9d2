/*
 * Lists the customer's favourite restaurants in an expandable RecyclerView inside a refresh layout
 * that supports only pull-to-refresh. The list is fetched in onResume, so it reloads every time
 * the screen is shown, and it is fetched again from onReload after an error screen;
 * FavouriteListCallback handles the response. deleteFavorite posts a removal for one target id and
 * reports the result to FavouriteCallback. The item decoration is built from the adapter and
 * passed to an observer registered on that same adapter.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.MyFavouriteAdapter;
import com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter.ExpandItemDecoration;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppConfigStore;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoFavouriteCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyFavouriteActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The adapter and its backing list are created in setupViews, so both are null until
	 * onActivityCreate has run.
	 */
	MyFavouriteAdapter myFavouriteAdapter;
	List<Map<String , Object>>dataList ;
	@BindView(R.id.mRvFavourite)
	RecyclerView mRvFavourite;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.iv_back)
	ImageView iv_banck;
	@BindView(R.id.iv_search)
	ImageView searchIcon;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_my_favorite;
	}

	/**
	 * Sends the current location, the customer id and an empty string as the third argument, and
	 * binds the request to the activity's destroy event.
	 */
	final void loadFavourites() {
		ApiClient.getInstance().fetchFavoriteRestaurant(AppConfigStore.getCurrentLocationId(), UserPrefs.getCustomerId(), "")
				.compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) MyFavouriteActivity.this))
				.subscribe(new FavouriteListCallback(this, MyFavouriteActivity.this));
	}

	private void setupViews() {
		// Paging is turned off, so only a pull-to-refresh can start a reload.
		refreshLayout.setEnableAutoLoadMore(false);
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnRefreshListener(new MyFavouriteRefreshListener(this));
		searchIcon.setVisibility(View.VISIBLE);
		searchIcon.setOnClickListener(this);
		iv_banck.setOnClickListener(this);
		TitleBarUtils.setTitle(this, getString(R.string.favorite_store));

		dataList = new ArrayList<>();
		myFavouriteAdapter = new MyFavouriteAdapter(dataList , this);//传递过去的是数据源
		ExpandItemDecoration mExDecoration = new ExpandItemDecoration(myFavouriteAdapter);
		mRvFavourite.setLayoutManager(new LinearLayoutManager(MyFavouriteActivity.this));
		mRvFavourite.addItemDecoration(mExDecoration);
		mRvFavourite.setAdapter(myFavouriteAdapter);
		myFavouriteAdapter.registerAdapterDataObserver(new FavouriteAdapterObserver(this,mExDecoration));//注册观察者

	}

	/**
	 * Posts type "2" with the customer id and the given target id as a form map. A loading dialog
	 * with an empty message appears before the request goes out.
	 */
	public void deleteFavorite(String target_id) {
		Map<String, String> jsonArgs = new LinkedHashMap<>();
		jsonArgs.put("customerId", UserPrefs.getCustomerId());
		jsonArgs.put("target_id", target_id);
		jsonArgs.put("type", "2");

		showLoadingDialog("");

		ApiClient.getInstance().submitBaseFormMap(jsonArgs)
				.compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) MyFavouriteActivity.this))
				.subscribe(new FavouriteCallback(MyFavouriteActivity.this));
	}

	@Override
	protected void onActivityCreate(Bundle savedInstanceState) {
		LoadSir mLoadSir = new LoadSir.Builder()
				.addCallback(new LoadingCallback())
				.addCallback(new NoNetworkCallback())
				.addCallback(new ErrorCallback())
				.addCallback(new NoFavouriteCallback())
				.setDefaultCallback(LoadingCallback.class)
				.build();
		// Registered here, before onResume makes the first load, with loading as the starting
		// state.
		mBaseLoadService = mLoadSir.register(refreshLayout, MyFavouriteActivity.this);

		MobclickAgent.onEvent(getApplicationContext(), "MyFavorite");
		// The first fetch is not made here but in onResume, which always runs after this method.
		setupViews();
	}

	@Override
	public void onClick(View v) {
		// Only the search and back icons are given this listener. Any other id falls through with
		// no action.
		switch (v.getId()) {
			case R.id.iv_search:
				MobclickAgent.onEvent(getApplicationContext(), "MyFav_ClickSearch");
				startActivity(new Intent(this , SearchFavoriteActivity.class));
				break;
			case R.id.iv_back:
				finish();
				break;
		}
	}

	//加载失败时再次加载
	@Override
	public void onReload(View v) {
		super.onReload(v);
		showLoading();
		loadFavourites();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows the loading state and then fetches again each time the screen returns to the
		// foreground.
		showLoading();
		loadFavourites();
	}

}
