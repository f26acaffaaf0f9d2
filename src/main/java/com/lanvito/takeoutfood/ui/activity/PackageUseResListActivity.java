/*
 * Lists the restaurants where a set meal can be used and opens a chosen one. On creation it builds
 * a LoadSir over the list with a loading state as the default, sets the title and divider, and
 * reads the set-meal and food-menu ids from the launching intent. It then requests matching stores
 * for the current location, and PackageUseResCallback receives the result. Tapping a row first
 * fetches that branch's warning behind a loading dialog, and WarningCallback handles the reply.
 * openRestaurantDetail starts the restaurant screen in set-meal mode.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.PackCanUseResListAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoRestaurantCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The activity is its own row-click listener, so the adapter hands back the tapped Restaurant and
 * its index.
 */
public class PackageUseResListActivity extends BaseActivity implements LoadingListAdapter.OnItemClickListener<Restaurant> {
  @BindView(R.id.rel_res_list) RecyclerView relResList;

  private  String setMealId;
  private LoadSir loadSir;
  PackCanUseResListAdapter adapter;
  private String foodMenuId;

  /**
   * A tap does not navigate directly. It starts the warning request, and whatever follows is
   * decided by WarningCallback.
   */
  @Override public void onItemClickListener(Restaurant restaurant, int position) {
    waringInfo(restaurant, position);
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_pack_reslist;
  }

  @Override protected void onActivityCreate(Bundle savedInstanceState) {
    // LoadingCallback is the default, so the list shows the loading state from registration until
    // a callback switches to another state.
    loadSir = new LoadSir.Builder().addCallback(new LoadingCallback())
        .addCallback(new ErrorCallback())
        .addCallback(new NoNetworkCallback())
        .addCallback(new NoCityCallback())
        .addCallback(new NoRestaurantCallback())
        .setDefaultCallback(LoadingCallback.class)
        .build();

    // The list view, not the whole screen, is wrapped, so the title bar stays visible during
    // loading and error states.
    mBaseLoadService = loadSir.register(relResList, this);
    TitleBarUtils.setTitle(this, getString(R.string.str_branch_resname));
    TitleBarUtils.bindBackButton(this);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    relResList.setLayoutManager(manager);
    relResList.addItemDecoration(new RecycleViewDivider(this, 0, 10, getResources().getColor(R.color.recycler_separator)));
    relResList.setHasFixedSize(true);

    // Both extras are null when the intent lacks them, and they are passed to the request
    // unchanged.
    setMealId = getIntent().getStringExtra("setMealId");
    foodMenuId = getIntent().getStringExtra("foodMenuId");

    // The request runs only after both extras are read, because it sends them as parameters.
    requestRestaurants();

  }

  private void requestRestaurants() {
    // The cast needs this activity to be an RxAppCompatActivity at run time. bindUntilDestroy
    // drops the subscription when the activity is destroyed, so a late reply does not reach a
    // finished screen.
    ApiClient.getInstance().fetchApplyStore(setMealId, AppCache.getCurrentLocationId(), foodMenuId).compose(
        RxTransformers.bindUntilDestroy(
            (RxAppCompatActivity) this)).subscribe(new PackageUseResCallback(this, PackageUseResListActivity.this));
  }

  void waringInfo(final Restaurant restaurant, final int position) {
    // The dialog opens before the request, so the user cannot start another tap-driven request
    // while this one is pending.
    showLoadingDialog(R.string.waiting_message);
        ApiClient.getInstance().fetchWarning(restaurant.branchId).compose(
            RxTransformers.bindUntilDestroy(
                (RxAppCompatActivity) this)).subscribe(new WarningCallback(this,restaurant, position));
  }


  Warning tempWarn;

  /**
   * Records an analytics event with the restaurant's rest value and list position joined by a
   * comma. For example, position 3 gives "<rest>,3".
   */
  final void openRestaurantDetail(Restaurant restaurant, int position) {
    MobclickAgent.onEvent(this, "HomeClickARest", restaurant.rest + "," + position);
    Intent intent = new Intent(this, RestaurantDetailsActivity.class);
    intent.putExtra("branchId", restaurant.branchId);
    // The come-from value 1 and isPack true tell RestaurantDetailsActivity it was opened from this
    // set-meal list.
    intent.putExtra("res_come_form", 1);
    intent.putExtra("isPack", true);
    startActivity(intent);
  }
}
