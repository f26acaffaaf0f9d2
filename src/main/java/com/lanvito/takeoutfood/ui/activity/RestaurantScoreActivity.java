/*
 * Lists a restaurant's reviews page by page, filtered by one of two tabs, with pull-to-refresh,
 * load-more and a tap-to-zoom image viewer. Each request goes through getRestaurantReview, which
 * reads the branch id, the selected tab index and the page number from fields at call time and
 * passes the response to ScoreCallback, so refresh and load-more set currentPage first. LoadSir
 * wraps both the refresh layout and the list so that its loading, no-network, error and
 * empty-review views can replace either. A warning text, when present, is shown in a drop-down
 * popup under the warning icon.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.ScoreListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;
import com.lanvito.takeoutfood.widget.TagAdapter;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoResScoreCallback;
import com.lanvito.takeoutfood.widget.viewer.ImageViewer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评论
 */
public class RestaurantScoreActivity extends BaseActivity  implements OnRefreshListener, OnLoadMoreListener, ScoreListAdapter.OnItemClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.flowLayout_view_type)
    LanvitoTagFlowLayout flowLayout_view_type;


    /**
     * Index into allTypes of the selected filter tab, sent as a string with each request; it
     * starts at 0, the default filter.
     */
    int TypeIndex = 0;
    private TagAdapter<String> typeadapter;
    List<String> allTypes = new ArrayList<>();

    @BindView(R.id.rl_score_list)
    RecyclerView rlScoreList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_warin)
    ImageView ivWarin;
    @BindView(R.id.imageViewer)
    ImageViewer imageViewer;

    @BindView(R.id.mTopView)
    LinearLayout mTopView;

    ScoreListAdapter adapter;
    /**
     * Zero-based page number: refresh resets it to 0 and load-more increments it before
     * requesting.
     */
    int currentPage;
    private PopupWindow popupWindow;
    private String branchId;
    /**
     * Loading-state service over the review list only, separate from mBaseLoadService, which
     * covers the whole refresh layout.
     */
    public LoadService contentLoad;

    /**
     * Text for the warning popup; while it is null or empty, tapping the top view shows nothing.
     */
    String mWarnText;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_restaurant_score;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {


        mTvTitle.setText(getString(R.string.look_review));


        mTopView.setOnClickListener(v -> showWarnPopup());


        // LoadingCallback is the default, so both registered areas start in the loading state.
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new com.lanvito.takeoutfood.widget.loading.NoResScoreCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();

        ivBack.setOnClickListener(v -> finish());

        mBaseLoadService = loadSir.register(refreshLayout, this);

        contentLoad = loadSir.register(rlScoreList, this);


        rlScoreList.setHasFixedSize(true);
        rlScoreList.setNestedScrollingEnabled(false);
        rlScoreList.setLayoutManager(new LinearLayoutManager(this));

        // Tab positions follow this order, with 0 as the default filter and 1 as the best-score
        // filter, which matches TypeIndex's starting value of 0.
        allTypes.add(getString(R.string.default_filter_key));
        allTypes.add(getString(R.string.best_score_filter_key));

        // initData sends the first request before the tabs are built.
        initData();
        initTypeTabs();
    }

    private void initTypeTabs() {
        typeadapter = new FlowTagAdapter(this, allTypes);

        flowLayout_view_type.setAdapter(typeadapter);
        // At most one tab can be selected, and tab 0 is preselected to match TypeIndex's start.
        flowLayout_view_type.setMaxSelectCount(1);
        flowLayout_view_type.setMax1CanCancel(false);
        typeadapter.setSelectedList(0);
        flowLayout_view_type.setOnSelectListener(new RestaurantReviewTypeListener(this));

    }

    private void showWarnPopup() {
        // A popup that is already showing is dismissed before it is shown again below ivWarin.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (!TextUtils.isEmpty(mWarnText)) {
            // The popup view is built once and then reused; its text is set only at creation, so a
            // later change to mWarnText does not reach an existing popup.
            if (popupWindow != null) {
                popupWindow.showAsDropDown(ivWarin);
            } else {
                View view = View.inflate(this, R.layout.popwwindow_warn, null);
                TextView textView = view.findViewById(R.id.tv_warn);
                textView.setText(mWarnText);
                // The popup spans the full width, takes the content's height, and is created
                // without focus.
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(false);
                popupWindow.showAsDropDown(ivWarin);
            }
        }
    }


    @Override
    public void onItemClick(int num, ArrayList<String> imgList, AbsListView absListView) {
        // Opens the viewer at index num over the tapped review's images, loads them through
        // ScoreImageLoader, and animates from and back to the views in absListView.
        imageViewer.overlayStatusBar(false)
                .imageData(imgList)
                .bindViewGroup(absListView)
                .imageLoader(new ScoreImageLoader(this))
                .playEnterAnim(true)
                .playExitAnim(true)
                .showIndex(true)
                .watch(num);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The image viewer gets each key first, and the activity handles the key only when the
        // viewer returns false.
        boolean showingBigImg = imageViewer.onKeyDown(keyCode, event);
        if (showingBigImg) {
            return showingBigImg;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshSource) {
        // The page advances before the request; for example, after pages 0 and 1, load-more asks
        // for page 2.
        currentPage = currentPage + 1;
        getRestaurantReview();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshSource) {
        // Refresh restarts at page 0 and keeps the selected filter.
        currentPage = 0;
        getRestaurantReview();
    }

    @Override
    public void onReload(View v) {
        // A retry from a LoadSir state view repeats the current page and filter without changing
        // either.
        getRestaurantReview();
    }

    private void initData() {
        // The extra key is "branchID" with this capitalisation; if the extra is missing, branchId
        // stays null for every request.
        branchId = getIntent().getStringExtra("branchID");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        getRestaurantReview();
    }

    public void getRestaurantReview() {
        ApiClient.getInstance()
                .fetchScore(branchId, "" + TypeIndex, "" + currentPage)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new ScoreCallback(this,this));
    }


}
