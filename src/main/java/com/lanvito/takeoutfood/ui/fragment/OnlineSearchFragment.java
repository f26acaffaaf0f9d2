/*
 * Shows a paged list of products that match a search keyword and opens the product detail or cart
 * screen from it. onActivityCreate first reads fromType, surl, the keyword and serchType from the
 * arguments, then calls initSetting. initSetting wires the loading-state pages, the list, the sort
 * tabs, the translate checkbox, the scroll listener and the cart button, and finally requests page
 * 0. Every request goes through loadProducts, which reads the shared fields currentPage, sort,
 * mStrKeyWord, translate and serchType at call time. UpData and onReload reset currentPage to 0
 * and onLoadMore increments it, always before calling loadProducts.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.GoodListAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.ProductListResp;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.utils.LocaleUtils;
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

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Acts as the load-more listener of the refresh layout and as the item-click listener of the
 * product list adapter.
 */
public class OnlineSearchFragment extends BaseFragment implements OnLoadMoreListener, LoadingListAdapter.OnItemClickListener {
    @BindView(R.id.rv_good_list)
    RecyclerView mRlGoodList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    GoodListAdapter adapter;

    @BindView(R.id.magic_indicator)
    LanvitoMagicIndicator magicIndicator;

    /**
     * Drives the selected-tab animation of magicIndicator; it is created in initMagicIndicator.
     */
    FragmentContainerHelper fragmentContainerHelper;
    boolean isDown;
    WeakHandler mHandle;
    boolean isShowLanguage = true;
    @BindView(R.id.layout_animate)
    LinearLayout mAnimateView;
    @BindView(R.id.iv_go_to_cart)
    ImageView ivGoToCart;
    /**
     * Filled in initSetting with three labels, whose order gives tab positions 0, 1 and 2; it is
     * filled before initMagicIndicator builds the tab adapter.
     */
    public List<String> sortTab = new ArrayList<>();
    /**
     * Passed on unchanged, together with surl, to both the cart screen and the detail screen.
     */
    public String fromType;//用来标识是哪个页面进去这个页面的
    public String surl;
    private LoadSir loadSir;
    /**
     * Zero-based page index sent as "offset". For example, a fresh search followed by two
     * load-more calls sends "0", then "1", then "2".
     */
    int currentPage = 0;
    private String mStrKeyWord;

    /**
     * Taken from the arguments and stays 0 when none are given. 3 sends type=1, 4 sends type=2,
     * and any other value sends no type; only 4 can make the translate checkbox visible.
     */
    private int serchType;

    /**
     * Sent as the "sort" parameter and starts at 1.
     */
    int sort = 1;
    /**
     * Sent as the "translate" parameter and starts at 0.
     */
    int translate = 0;//是否机翻

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    /**
     * Adjust mode spreads the tabs across the full width. The helper animates selection changes
     * over 300 ms with an overshoot. handlePageSelected(0, false) marks the first tab without
     * animating.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new SortTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        fragmentContainerHelper.handlePageSelected(0, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tab1;
    }

    protected void initSetting() {

        loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new NoCityCallback())
                .addCallback(new NoGoodCallback())
                .setDefaultCallback(LoadingCallback.class)//设置默认状态页
                .build();
        // Wraps refreshLayout so the loading, error, no-network, no-city and no-goods pages can
        // replace it; LoadingCallback shows first, and a retry on those pages arrives at onReload
        // because this fragment is passed as the listener.
        mBaseLoadService = loadSir.register(refreshLayout, this);

        sortTab.add(getString(R.string.community_str5));
        sortTab.add(getString(R.string.normal_service_tab1));
        sortTab.add(getString(R.string.community_str6));
        mRlGoodList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRlGoodList.addItemDecoration(new RecycleViewDivider(
                getActivity(), 0, 2, getResources().getColor(R.color.divider_line_color)));//设置分隔线;

        // Pull-to-refresh is off, so the only paging trigger is load-more at the bottom, which
        // calls onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        initMagicIndicator();
        // The checkbox appears only when the UI language is not Chinese and the search type is 4;
        // in every other case it is hidden.
        if (!LocaleUtils.isChineseLanguage() && serchType == 4) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        checkBox.setOnCheckedChangeListener(new TranslateCheckListener(this));
        // This first request is for page 0 and is not a load-more, so its result replaces the list
        // rather than being added to it.
        loadProducts(false);
        mHandle = new SearchAnimationHandler(this, this);
        mRlGoodList.addOnScrollListener(new OnlineSearchScrollListener(this));
        // throttleFirst passes only the first tap in each 4-second window, so repeated taps open
        // at most one cart screen.
        RxView.clicks(ivGoToCart).throttleFirst(4, TimeUnit.SECONDS).
                subscribeOn(AndroidSchedulers.mainThread()).
                subscribe(ignored -> {
                    Intent intent = new Intent(getActivity(), MyCartActivity.class);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("surl", surl);
                    // A signed-out user goes through LoginManager, which receives the prepared
                    // intent and a listener; a signed-in user opens the cart directly.
                    if (!UserPrefs.isLoggedIn()) {
                        LoginManager.getInstance(getActivity()).login(intent, new LoginStatusListener(this));
                    } else {
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Without arguments every field keeps its default, including serchType 0, which sends no
        // type parameter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getString("fromType");
            surl = bundle.getString("surl");
            mStrKeyWord = bundle.getString("mStrKeyWord");
            serchType = bundle.getInt("serchType");
        }
        // Must run after the arguments are read, because it checks serchType and its first request
        // uses the keyword.
        initSetting();
    }

    @Override
    public void UpData(String mStrKeyWord) {
        currentPage = 0;
        this.mStrKeyWord = mStrKeyWord;
        loadProducts(false);
    }

    @Override
    public void onItemClickListener(Object item, int position) {
        // The adapter item must be a ProductListResp.DataBean; its item id, branch id and item
        // type identify the product for the detail screen.
        ProductListResp.DataBean mBean = (ProductListResp.DataBean) item;
        Intent intent = new Intent(getActivity(), OnlineGoodDetail.class);
        intent.putExtra("itemId", mBean.itemId);
        intent.putExtra("branchId", mBean.branchId);
        intent.putExtra("itemType", mBean.itemType);
        intent.putExtra("fromType", fromType);
        intent.putExtra("surl", surl);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout source) {
        // The page is advanced before the request, so the first load-more asks for offset 1.
        currentPage++;
        loadProducts(true);
    }

    @Override
    public void onReload(View v) {
        currentPage = 0;
        loadProducts(false);
    }


    /**
     * Builds the query with every value as a string, sends it through the two RxTransformers
     * steps, and hands the result to ProductListCallback together with isLodeMore, which tells it
     * whether the call was a load-more.
     */
    final void loadProducts(boolean isLodeMore) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("offset", currentPage + "");
        mapParams.put("sort", sort + "");
        mapParams.put("keyword", mStrKeyWord + "");
        mapParams.put("translate", translate + "");
        // Maps the search type to the API type: serchType 3 sends "1" and 4 sends "2".
        if (serchType == 3) {
            mapParams.put("type", 1 + "");
        } else if (serchType == 4) {
            mapParams.put("type", 2 + "");
        }

        ApiClient.getInstance().fetchProductList(mapParams)
                .compose(RxTransformers.bindUntilDestroyFragment(this))
                .compose(RxTransformers.withLoadingDialog(this, ""))
                .subscribe(new ProductListCallback(this, isLodeMore));
    }
}
