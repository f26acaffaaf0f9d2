/*
 * Lists the showcase restaurants whose ids arrive in the intent, under a title that also comes
 * from the intent. Each request builds a JSON body from the customer, location, page offset, id
 * string, page size 20 and sort "5". It posts that body with a loading dialog and passes the
 * result and an isRefresh flag to ShowCaseRestaurantObserver. currentPage is shared state: every
 * buildRequestParams call reads and advances it, and init resets it to 0 first.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.ShowCaseRestaurantAdapter;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.AppConfigStore;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoRestaurantCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShowCaseRestaurantListActivity extends BaseActivity {

    @BindView(R.id.rv_shop_recommend)
    RecyclerView mRvShowCaseRestaurant;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public String fromType;
    /**
     * Next page offset to send; each buildRequestParams call advances it by one.
     */
    int currentPage;
    String restaurantIds;
    String title;

    ShowCaseRestaurantAdapter showCaseRestaurantAdapter;
    Context mContext;
    /**
     * The list handed to the adapter; created in initData before the adapter is built.
     */
    List<Restaurant> datas;

    /**
     * Example: with init true the offset sent is "0" and currentPage becomes 1; the next call with
     * init false sends "1" and leaves 2.
     */
    final Map<String, Object> buildRequestParams(boolean init) {
        Map<String, Object> params = new LinkedHashMap<>();
        // customerId is sent only when non-empty, so a user without one sends no such key.
        if (!TextUtils.isEmpty(UserPrefs.getCustomerId())) {
            params.put("customerId", UserPrefs.getCustomerId());
        }
        params.put("gLocation", AppConfigStore.getCurrentLocationId());
        if (init){
            currentPage = 0;
        }
        params.put("offset", "" + (currentPage++));
        params.put("restaurant_ids", restaurantIds);
        params.put("size", "20");
        params.put("sort", "5");
        return params;
    }

    /**
     * Must run before initRecyclerView, which uses mContext for the divider and datas for the
     * adapter; it also starts the first page request.
     */
    private void initData() {
        mContext = this;
        datas = new ArrayList<>();
        requestRestaurants(buildRequestParams(true),false);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new ListRefreshListener(this));
    }

    private void initRecyclerView() {
        mRvShowCaseRestaurant.setLayoutManager(new LinearLayoutManager(this ));
        mRvShowCaseRestaurant.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.common_divider_line)));
        mRvShowCaseRestaurant.setItemAnimator(new DefaultItemAnimator());
        showCaseRestaurantAdapter = new ShowCaseRestaurantAdapter(mContext, datas);
        mRvShowCaseRestaurant.setAdapter(showCaseRestaurantAdapter);

        showCaseRestaurantAdapter.setOnItemClickListener(new EmptyItemClickListener(this));

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_showcase_restaurant_list;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        restaurantIds = getIntent().getStringExtra("showcase_restaurant_ids");
        title = getIntent().getStringExtra("web_title");
        TitleBarUtils.bindBackButton(this);

        // LoadSir states cover the refresh layout with loading as the default, and this activity
        // receives reloads.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoRestaurantCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(refreshLayout, this);

        showLoading();
        fromType = getIntent().getStringExtra("fromType");
        TitleBarUtils.setTitle(this, title);
        // initData precedes initRecyclerView because it creates the context field and list that
        // the recycler setup reads.
        initData();

        initRefresh();

        initRecyclerView();

    }

    /**
     * The params are serialised to a JSON request body; bindUntilDestroy ties the request to this
     * activity's lifetime, and isRefresh is passed on to the observer.
     */
    final void requestRestaurants(final Map<String, Object> params, final boolean isRefresh) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson2(params));
        ApiClient.getInstance().fetchRestaurant(body)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new ShowCaseRestaurantObserver(this, isRefresh));
    }

}
