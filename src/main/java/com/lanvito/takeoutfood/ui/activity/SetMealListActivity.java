/*
 * Lists set-meal deals for the user's address city, with pull-to-refresh, an address picker opened
 * from the title, and WeChat sharing of a snapshot of a view. onActivityCreate builds its own
 * LoadSir with loading, error, no-network, no-city and no-set-meal pages registered on the
 * recycler, takes mAddress from the intent or the app cache, sets up the views, calls loadData for
 * the city check, and stores the city id. getRestaurantList fetches deals for mAddress.cityId and
 * passes them to SetMealListCallback. Refresh, reload and a changed address each reset the footer
 * wrapper before fetching again. The show* overrides switch the state page only while the activity
 * is alive and registered.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.SetMealListAdapter;
import com.lanvito.takeoutfood.adapter.wrapper.FooterWrapperAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.RateLimiter;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoSetMealCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

public class SetMealListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.rest_recyclerview)
    RecyclerView restRecyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.shreView)
    ImageView mShreView;
    @BindView(R.id.show_view)
    LinearLayout mShowView;

    boolean inOnlyOnline;

    /**
     * Taken from the "address" intent extra, or the cached current landmark if that extra is
     * missing. It is replaced by an address returned with result code 120, and its cityId selects
     * which deals are fetched.
     */
    public Address mAddress;
    /**
     * Wraps restRecyclerview. It is null until onActivityCreate registers it, which is why every
     * show* method checks it.
     */
    public LoadService mPackResaService;
    SetMealListAdapter adapter;
    /**
     * Wraps the adapter and is what the recycler actually shows; it is reset before each fresh
     * fetch.
     */
    FooterWrapperAdapter footerWrapper;
    private LinearLayoutManager layoutManager;
    private LoadSir loadSir;
    /**
     * From the "isShare" extra (default 0); only the value 2 makes the share icon visible.
     */
    private int isShare;
    /**
     * Page path passed to the WeChat share dialog when the share icon is tapped.
     */
    private String sharePath = "/pages/eatin/packageHomePage";

    public String surl;
    public String fromType;

    @Override
    public void showLoading() {
        // Ignores state changes once the activity is finishing or destroyed, or before the
        // LoadService exists, so late network callbacks do not touch a closed screen.
        if (!isFinishing()&&!isDestroyed()&& mPackResaService != null) {
            mPackResaService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showSuccess() {
        if (!isFinishing()&&!isDestroyed()&& mPackResaService != null) {
            mPackResaService.showCallback(SuccessCallback.class);
        }
    }

    @Override
    public void showError() {
        if (!isFinishing()&&!isDestroyed()&& mPackResaService != null) {
            mPackResaService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void showNoNet() {
        if (!isFinishing()&&!isDestroyed()&& mPackResaService != null) {
            mPackResaService.showCallback(NoNetworkCallback.class);
        }
    }

    @Override
    public void onReload(View view) {
        // Called from a LoadSir state page because this activity was registered as its listener;
        // the footer is reset before the list is fetched again.
        if (footerWrapper != null) {
            footerWrapper.reset();
        }
        getRestaurantList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.set_meal_list_activity;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {

        //初始化Loadsir的status类型
        loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new NoCityCallback())
                .addCallback(new NoSetMealCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();

        surl = getIntent().getStringExtra("surl");
        fromType = getIntent().getStringExtra("fromType");
        isShare = getIntent().getIntExtra("isShare", 0);
        if (isShare == 2) {
            mShreView.setVisibility(View.VISIBLE);
        }
        mAddress = (Address) getIntent().getSerializableExtra("address");

        if (mAddress == null) {
            mAddress = AppCache.getCurrentLandmark();
        }

        // This city-name text is replaced in setupViews by the cached landmark's label.
        tvTitle.setEnabled(false);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0);
        tvTitle.setText(CityManager.getCurrentCity().cityName);

        // Registered on the recycler rather than the whole activity, so state pages replace only
        // the list area and the title bar stays visible.
        mPackResaService = loadSir.register(restRecyclerview, this);

        setupViews();
        loadData();
        // Stores the city id of the address used for the list; onActivityResult updates it when
        // the address changes.
        SpUtils.putString("pCity_id", mAddress.cityId);
    }

    private void setupViews() {

        back.setOnClickListener(this);

        // The title label uses the cached landmark, not mAddress. It is tag, then nickname, then
        // apartment alone: a tag "Home" with apartment "Room 5" shows "Home：Room 5", with a
        // full-width colon.
        Address address = AppCache.getCurrentLandmark();

        if (!TextUtils.isEmpty(address.tagString)) {
            tvTitle.setText(address.tagString + "：" + address.apartment);
        } else if (!TextUtils.isEmpty(address.nickName)) {
            tvTitle.setText(address.nickName + "：" + address.apartment);
        } else {
            tvTitle.setText(address.apartment);
        }

        TitleBarUtils.adjustTopPadding(this);

        //SmartRefreshLayout
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        //条目监听
        tvTitle.setOnClickListener(this);
        mShreView.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        restRecyclerview.setLayoutManager(layoutManager);
        restRecyclerview.setHasFixedSize(true);
        restRecyclerview.setNestedScrollingEnabled(false);
        restRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with null data; deals arrive later through the list callback.
        adapter = new SetMealListAdapter(this, null, this);
        footerWrapper = new FooterWrapperAdapter(adapter);
        restRecyclerview.setAdapter(footerWrapper);

    }

    public void autoRefresh() {
        // Starts the refresh animation after a 1000 ms delay, which ends in onRefresh; the null
        // check covers calls after the view fields are cleared.
        if (refreshLayout != null)
            refreshLayout.autoRefresh(1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored package filter when the screen is destroyed.
        SpUtils.putString("restaurantFilter_package", "");
    }


    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout source) {

        // Resets the footer so the refreshed list starts clean, then fetches the whole list again
        // for the same city.
        if (footerWrapper != null) {
            footerWrapper.reset();
        }
        getRestaurantList();
    }

    public void getRestaurantList() {
        // Bound to the activity's destroy event; results go to SetMealListCallback, which receives
        // this activity twice.
        ApiClient.getInstance().fetchSetMealList(mAddress.cityId + "")
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new SetMealListCallback(this, this));
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout source) {
        // Sends the same request as refresh, but without resetting the footer.
        getRestaurantList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 120 with data counts; the request code is not checked. This is the
        // reply from the HomeAddressActivity opened from the title.
        if (resultCode == 120 && data != null) {
            Address mRequestAddress = (Address) data.getSerializableExtra("address");
            if (mRequestAddress != null) {
                mAddress = (Address) data.getSerializableExtra("address");

                // Rebuilds the title with the same tag, nickname, apartment rule as setupViews,
                // but from the chosen address.
                if (!TextUtils.isEmpty(mAddress.tagString)) {
                    tvTitle.setText(mAddress.tagString + "：" + mAddress.apartment);
                } else if (!TextUtils.isEmpty(mAddress.nickName)) {
                    tvTitle.setText(mAddress.nickName + "：" + mAddress.apartment);
                } else {
                    tvTitle.setText(mAddress.apartment);
                }
                if (footerWrapper != null) {
                    footerWrapper.reset();
                }
                SpUtils.putString("pCity_id", mAddress.cityId);
                // Shows loading and empties the adapter before fetching, so deals for the old city
                // are not shown under the new address.
                showLoading();
                if (adapter != null) {
                    adapter.clear();
                }
                getRestaurantList();

            }
        }
    }

    @Override
    public void onClick(View v) {

        // Repeated taps on the same view id that RateLimiter flags as too close together are
        // dropped.
        if (RateLimiter.isThrottled(v.getId())) return;
        // 事件处理
        switch (v.getId()) {
            case R.id.shreView:


                // Builds mShowView's drawing cache and makes a Bitmap from it, which the share
                // dialog receives as its image.
                mShowView.setDrawingCacheEnabled(true);
                mShowView.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(mShowView.getDrawingCache());
                DialogUtils.showWeChatShareDialog(this,sharePath,getString(R.string.Spacer),"",null,bitmap);
                break;
            case R.id.tv_title:
                MobclickAgent.onEvent(getApplicationContext(), "DineInDeals_ClickAddress");
                // Opens the address picker with the "isFromXiangku" flag; the chosen address comes
                // back through onActivityResult.
                Intent intent = new Intent(SetMealListActivity.this, HomeAddressActivity.class);
                intent.putExtra("isFromXiangku", true);
                startActivityForResult(intent, 101);
                // After the picker is launched, the title width is switched to wrap its content.
                ViewGroup.LayoutParams vl = tvTitle.getLayoutParams();
                vl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvTitle.setLayoutParams(vl);
                break;
            case R.id.back:
                finish();
                MobclickAgent.onEvent(getApplicationContext(), "DineInDeals_ClickBack");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause, so every resume is paired with a pause.
        MobclickAgent.onPageStart("DineInDeals"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DineInDeals");
    }

    public void loadData() {
        // Checks the city for the current location id from AppCache; CheckCityCallback2 handles
        // the response and is tied to the activity's destroy event.
        ApiClient.getInstance().fetchCheckCity(AppCache.getCurrentLocationId())
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new CheckCityCallback2(this,this));
    }

}
