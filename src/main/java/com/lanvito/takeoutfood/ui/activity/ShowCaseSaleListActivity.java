/*
 * Lists sale promotions for the current location in a pull-to-refresh RecyclerView. The title
 * comes from the "web_title" intent extra. The first load, a pull-down refresh and a LoadSir
 * reload all go through loadSaleList with the location id read from AppCache at that moment.
 * SalePromotionCallback receives each reply, and the request is bound to the activity's lifetime.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.ShowCaseSaleListAdapter;
import com.lanvito.takeoutfood.bean.Promotion;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

public class ShowCaseSaleListActivity extends BaseActivity implements OnRefreshListener {

    public String title;

    @BindView(R.id.can_content_view)
    RecyclerView canContentView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mLLNoData)
    LinearLayout mLLNoData;

    /**
     * The list handed to ShowCaseSaleListAdapter when the recycler is set up.
     */
    ArrayList<Promotion> datas;

    ShowCaseSaleListAdapter showCaseSaleListAdapter;

    private Context mContext;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_showcase_list;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("web_title");
        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.setTitle(this, title);
        // LoadSir wraps the refresh layout and reports retries to onReload; it is registered
        // before the first request so its state pages can cover that load.
        mBaseLoadService = LoadSir.getDefault().register(refreshLayout, this);
        this.mContext = this;
        // The adapter and its list are created before loadData starts the request, so they exist
        // when the reply arrives.
        initRecycler();
        loadData();
        initRefresh();
    }

    private void loadData() {
        String locationId = AppCache.getCurrentLocationId();
        loadSaleList(locationId);
    }

    private void loadSaleList(String locationId) {
        // bindUntilDestroy ends the subscription when the activity is destroyed, so a late reply
        // is dropped instead of touching a finished screen.
        ApiClient.getInstance().fetchSalePromotion(locationId)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new SalePromotionCallback(this));
    }

    private void initRefresh() {
        // Only pull-down refresh is enabled; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecycler() {
        datas = new ArrayList<>();
        showCaseSaleListAdapter = new ShowCaseSaleListAdapter(mContext, datas);
        canContentView.setLayoutManager(new LinearLayoutManager(mContext));
        canContentView.setAdapter(showCaseSaleListAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshSource) {
        // The location id is read again on each refresh, so a location change since the first load
        // is picked up.
        String locationId = AppCache.getCurrentLocationId();
        loadSaleList(locationId);
    }

    @Override
    public void onReload(View v) {
        String locationId = AppCache.getCurrentLocationId();
        loadSaleList(locationId);
    }
}
