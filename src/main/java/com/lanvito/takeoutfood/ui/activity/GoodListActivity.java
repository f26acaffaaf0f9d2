/*
 * Product list screen. It reads a category, fromType and surl from the launching Intent, then
 * pages results from fetchProductList2 into a RecyclerView through GoodListCallback. More results
 * load through load-more on the SmartRefreshLayout, and a reload from a LoadSir state starts again
 * at page 0. The sort-tab indicator built in initTabs is visible only for type 1 categories, and
 * the search, cart and detail screens all receive fromType and surl. A downward scroll that
 * follows an upward one posts a delayed message to a WeakHandler, which fades and slides the cart
 * entry back in; isDown and isShowLanguage ensure only that direction change triggers it. Opening
 * the cart requires login first.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.GoodListAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.bean.resp.ProductListResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.lanvito.takeoutfood.widget.LanvitoMagicIndicator;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;
import com.lanvito.takeoutfood.widget.loading.NoGoodCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 *产品列表
 */

public class GoodListActivity extends BaseActivity implements LoadingListAdapter.OnItemClickListener, OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search_back)
    RelativeLayout SearchView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_good_list)
    RecyclerView mRlGoodList;
    GoodListAdapter adapter;
    @BindView(R.id.magic_indicator)
    LanvitoMagicIndicator magicIndicator;
    /**
     * Drives the indicator's selection animation. initTabs creates it and marks tab 0 as selected.
     */
    FragmentContainerHelper fragmentContainerHelper;
    @BindView(R.id.animate_view)
    LinearLayout mAnimateView;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivGoToCart;
    //是否需要显示语言
    boolean isShowLanguage = true;
    private LoadSir loadSir;
    /**
     * Created in onActivityCreate. Message 1 plays the cart-entry reveal, and the scroll listener
     * removes pending 1s before reposting, so at most one is queued.
     */
    WeakHandler mHandle;
    /**
     * Labels for the three sort tabs, in order Popularity, Rating, Price. They are filled in
     * onActivityCreate before initTabs builds the navigator.
     */
    public List<String> sortTab = new ArrayList<>();
    /**
     * True while the latest scroll direction is down, so the scroll listener reacts only when the
     * direction flips.
     */
    boolean isDown;
    /**
     * Page index sent as offset. onLoadMore increments it before requesting, and onReload resets
     * it to 0.
     */
    int currentPage = 0;
    //排序方式
    int sort = 1;
    /**
     * Falls back to "17" whenever the Intent gives none or an empty value. It is forwarded to the
     * search, cart and detail screens.
     */
    public String fromType = "17";
    public String surl = "";//接收surl。
    //选择的品类
    private ProductCateResp.DataBean category;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // LoadSir wraps refreshLayout and starts in LoadingCallback. The other callbacks are the
        // states the page can switch to, and reload taps arrive at onReload.
        loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new NoCityCallback())
                .addCallback(new NoGoodCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        mBaseLoadService = loadSir.register(refreshLayout, this);

        sortTab.add(getString(R.string.Popularity));
        sortTab.add(getString(R.string.Rating));
        sortTab.add(getString(R.string.Price));
        // getStringExtra yields null when the extra is absent, and the empty check then restores
        // the default.
        fromType = getIntent().getStringExtra("fromType");
        if (TextUtils.isEmpty(fromType))
            fromType = "17";

        surl = getIntent().getStringExtra("surl");
        // category may be null here. loadGoods then returns without sending a request.
        category = (ProductCateResp.DataBean) getIntent().getSerializableExtra("category");
        mRlGoodList.setLayoutManager(new LinearLayoutManager(this));
        mRlGoodList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.line_read)));
        // Pull-to-refresh is off, so paging happens only through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        initTabs();
        ivBack.setOnClickListener(v -> GoodListActivity.this.finish());
        // Sort tabs apply only to type 1 categories. The indicator is hidden for every other type
        // and also when category is null.
        if (category == null || category.type != 1) {
            magicIndicator.setVisibility(View.GONE);
        }
        SearchView.setOnClickListener(v -> {
            Intent intent = new Intent(GoodListActivity.this, SearchHomeActivity.class);
            if (TextUtils.isEmpty(fromType)) {
                fromType = "17";
            }
            intent.putExtra("fromType", fromType);
            intent.putExtra("surl", surl);
            // Formtype is 3 for a type 1 category and 4 otherwise, including a null category.
            if (category != null && category.type == 1) {
                intent.putExtra("Formtype", 3);
            } else {
                intent.putExtra("Formtype", 4);
            }
            startActivity(intent);

        });
        // Requests page 0 (currentPage's initial value) without appending.
        loadGoods(false);
        // Same reveal as AnimationHandler: a 300 ms fade from 0.05 to 1 alpha while sliding in
        // from 40dp to the right, held at the end state.
        mHandle = new WeakHandler(GoodListActivity.this) {

            @Override
            protected void dispatchMessage(Object reference, Message msg) {

                if (msg.what == 1) {
                    AnimationSet set = new AnimationSet(true);
                    set.setFillAfter(true);
                    AlphaAnimation alpha = new AlphaAnimation(0.05f, 1f);
                    alpha.setDuration(300);
                    TranslateAnimation translateAnimation = new TranslateAnimation(DensityUtils2.dpToPx(40), 0, 0, 0);
                    translateAnimation.setDuration(300);
                    set.addAnimation(alpha);
                    set.addAnimation(translateAnimation);
                    if (mAnimateView != null) {
                        mAnimateView.startAnimation(set);
                        ivGoToCart.setEnabled(true);
                        ivGoToCart.setClickable(true);
                    }

                    GoodListActivity.this.isShowLanguage = true;
                }
            }
        };
        mRlGoodList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up after a downward run clears isDown and isShowLanguage, which arms
                // the reveal for the next downward scroll.
                if (dy < 0) {
                    if (GoodListActivity.this.isDown) {

                        GoodListActivity.this.isDown = false;
                        if (GoodListActivity.this.isShowLanguage)
                            GoodListActivity.this.isShowLanguage = false;
                    }

                } else if (dy > 0) {
                    // Example: the first downward scroll only sets isDown, because isShowLanguage
                    // starts true. Scrolling up then clears both flags. The next downward scroll
                    // sets both flags and queues the reveal.
                    if (!GoodListActivity.this.isDown) {
                        GoodListActivity.this.isDown = true;
                        if (!GoodListActivity.this.isShowLanguage) {
                            GoodListActivity.this.isShowLanguage = true;
                            if (GoodListActivity.this.mHandle != null) {
                                // Dropping any pending 1 before sending keeps a single reveal
                                // queued, and it fires 200 ms later.
                                GoodListActivity.this.mHandle.removeMessages(1);
                                GoodListActivity.this.mHandle.sendEmptyMessageDelayed(1, 200);
                            }
                        }
                    }

                }


            }
        });
        // throttleFirst ignores further taps for 4 seconds after one is handled, so rapid taps
        // open the cart at most once in that window.
        RxView.clicks(ivGoToCart).throttleFirst(4, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            Intent intent = new Intent(GoodListActivity.this, MyCartActivity.class);
            intent.putExtra("fromType", fromType);
            intent.putExtra("surl", surl);
            // When logged out, the cart intent is handed to LoginManager and started only on a
            // successful login. A failed login does nothing.
            if (!UserPrefs.isLoggedIn()) {
                LoginManager.getInstance(this).login(intent, new LoginManager.LoginListener() {
                    @Override
                    public void onSuccessfulLogin(boolean isFbBind) {

                        startActivity(intent);
                    }

                    @Override
                    public void onFailedLogin() {

                    }
                });

            } else {

                startActivity(intent);
            }
        });

    }



    //region item的点击事件 关于item的item各种点击事件
    @Override
    public void onItemClickListener(Object object, int position) {
        // The adapter delivers a ProductListResp.DataBean. Its itemId, branchId and itemType are
        // passed to OnlineGoodDetail.
        ProductListResp.DataBean bean = (ProductListResp.DataBean) object;
        Intent intent = new Intent(GoodListActivity.this, OnlineGoodDetail.class);
        intent.putExtra("itemId", bean.itemId);
        intent.putExtra("branchId", bean.branchId);
        intent.putExtra("itemType", bean.itemType);
        if (TextUtils.isEmpty(fromType)) {
            fromType = "17";
        }
        intent.putExtra("fromType", fromType);
        intent.putExtra("surl", surl);
        startActivity(intent);

    }
    //endregion


    //region 刷新 发起的网络请求。
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is advanced before the request, and append true is passed on to
        // GoodListCallback.
        currentPage++;
        loadGoods(true);
    }

    @Override
    public void onReload(View v) {
        // Reload restarts at page 0 and passes append false.
        currentPage = 0;
        loadGoods(false);
    }

    final void loadGoods(boolean append) {
        // Without a category there is no query to build, so no request is sent.
        if (category == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // offset is the page index. For example, the third page sends offset 2.
        params.put("offset", "" + currentPage);
        params.put("sort", "" + sort);
        // A type 1 category queries by its two category levels. Any other type queries by favorite
        // and material ids, skipping empty ids but always sending materialType.
        if (category.type == 1) {//处于一级级别的品类中
            params.put("categoryOne", "" + category.categoryOne);
            params.put("categoryTwo", "" + category.categoryTwo);
        } else {
            if (!TextUtils.isEmpty(category.favoriteId)) {
                // The same id is sent under both the favoritesId and favoriteId keys.
                params.put("favoritesId", "" + category.favoriteId);
                params.put("favoriteId", "" + category.favoriteId);
            }
            if (!TextUtils.isEmpty(category.materialId)) {
                params.put("materialId", "" + category.materialId);
            }
            params.put("materialType", "" + category.materialType);
        }
        // The response goes to GoodListCallback together with the append flag.
        ApiClient.getInstance().fetchProductList2(params)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))//取消当activity销毁的时候的切实性，销毁掉listener
                .compose(RxTransformers.withLoadingDialog(GoodListActivity.this, ""))
                .subscribe(new GoodListCallback(GoodListActivity.this, append));
    }
    //endregion

    //region 排序区域

    private void initTabs() {
        // Adjust mode spreads the tabs across the indicator's width.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new GoodSortNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);

        fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // Selects the first tab, Popularity, without animation when the screen opens.
        fragmentContainerHelper.handlePageSelected(0, false);
    }
}
