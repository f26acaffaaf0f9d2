/*
 * Shows a list of discovery items for a discover id, page id and location, and routes taps on
 * those items to scheme links, web pages or another instance of this screen. Items are fetched
 * through ApiClient only once AppCache holds a location id. onActivityCreate builds the helpers,
 * registers for EventBus, and sets up the loading states and the list. It then reads the launch
 * extras, which triggers the first load. Location results and a "reload_discovery" event feed back
 * into loadDiscovery. A share icon opens a popup with two share targets that use the WeChat SDK.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.DiscoverAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.DicoverImage;
import com.lanvito.takeoutfood.bean.DicoverText;
import com.lanvito.takeoutfood.bean.H5ModulesBean;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;
import com.lanvito.takeoutfood.bean.ShareInfo;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.listener.LocationCallback;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SchemeRouter;
import com.lanvito.takeoutfood.utils.ShareHelper;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoDicovceryCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoOrderCallback;
import com.lanvito.takeoutfood.widget.loading.UnLoginCallback;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Discovery web activity
 */
public class DiscoveryWebActivity extends BaseActivity implements LocationCallback,
        LoadingListAdapter.OnItemClickListener {

    /**
     * Discover id sent with each fetch and share link. loadDiscovery resets it to "0" when the
     * launch extra leaves it null or empty.
     */
    String discover_id = "0";
    /**
     * Holds the "pageId" launch extra, not a size. It goes unchanged into the fetch, both share
     * targets and the page id of any nested discovery screen.
     */
    private String pageSize;
    /**
     * Location id for the fetch. When it is empty, loadDiscovery fills it from AppCache's current
     * location id.
     */
    private String location = "";
    /**
     * If non-null, its cached bitmaps are cleared in onDestroy.
     */
    DiscoverAdapter adapter;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_share)
    ImageView mShareView;
    @BindView(R.id.rv_show_case_restaurant)
    RecyclerView mRvShowCaseRestaurant;
    /**
     * Replaced by each showSharePopup call. The share lambdas read this field when clicked, so
     * they dismiss the popup shown most recently.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.svl_refresh)
    SmartRefreshLayout refreshLayout;

    private Context mContext;

    public ShareHelper shareUtils;

    /**
     * Starts a location request when no location id is cached, and is destroyed in onDestroy.
     */
    private LocationHelper mapUtils;


    @Override
    protected int getContentViewId() {
        return R.layout.discovery_web;
    }

    /**
     * Reads the launch extras and then loads at once, so it must run after initViews and after
     * mapUtils exists. getStringExtra returns null for a missing extra, which overwrites the field
     * defaults. loadDiscovery restores discover_id and location but passes pageSize through as it
     * is.
     */
    private void loadIntentExtras() {
        pageSize = getIntent().getStringExtra("pageId");
        discover_id = getIntent().getStringExtra("discover_id");
        location = getIntent().getStringExtra("location");
        loadDiscovery(false);
    }

    private void bindListeners() {

        mShareView.setOnClickListener(v -> showSharePopup(mShareView));

        refreshLayout.setOnRefreshLoadMoreListener(new DiscoveryRefreshListener(this));
    }

    private void initViews() {

        // Wraps refreshLayout in LoadSir with the states this screen can show, starting on the
        // loading state. mBaseLoadService must exist before any load, because onLocationError
        // switches it.
        mBaseLoadService = new LoadSir.Builder().addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoDicovceryCallback())
                .addCallback(new NoOrderCallback())
                .addCallback(new UnLoginCallback())
                .addCallback(new NoNetworkCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(refreshLayout, this);

        mRvShowCaseRestaurant.setLayoutManager(new LinearLayoutManager(this));

        // Only pull-to-refresh is enabled; load-more is off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        mRvShowCaseRestaurant.addOnChildAttachStateChangeListener(new DiscoveryWebScrollListener(this));
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        /**
         * 初始化
         */
        mIvBack.setVisibility(View.GONE);
        // Created before loadIntentExtras, because the first load may call mapUtils.startLocation.
        mapUtils = new LocationHelper(getApplicationContext());
        shareUtils =new ShareHelper(this);

        TitleBarUtils.setTitle(this, getString(R.string.discovery_title));
        TitleBarUtils.setRightIcon(this, R.drawable.icon_share);
        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.showBackButton(this);

        // Paired with unregister in onDestroy. reloadDsicovery receives events only while this
        // registration holds.
        EventBus.getDefault().register(this);

        // Order matters: views and the load service come first, then the extras and the first
        // fetch, then the click and refresh listeners.
        initViews();
        loadIntentExtras();
        bindListeners();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cached bitmaps are released and the location helper is destroyed, so neither outlives
        // the screen.
        if (adapter != null) {
            adapter.clearBitmapCache();
        }
        if (mapUtils != null) {
            mapUtils.destroy();
        }
    }

    @Override
    public void onItemClickListener(Object obj, int position) {
        String realUrl;
        ShareInfo info = new ShareInfo();
        info.weChatFriendsTitle = getString(R.string.discovery_web_title);
        info.friendsTitle = getString(R.string.discovery_web_title);
        info.weChatFriendsContent = "";

        H5ModulesBean dicoverType = (H5ModulesBean) obj;

        // Each branch logs an analytics event chosen by type, with the link and the current
        // landmark city joined by "+". Type values other than 1, 2 and 3 log nothing.
        if (Integer.parseInt(dicoverType.type) == 2) {
            DicoverText dicoverText = (DicoverText) JsonUtils.fromJson2(dicoverType.content.toString(), new DiscoverTextTypeToken(this).getType());
            realUrl = dicoverText.href;
            MobclickAgent.onEvent(this, "DiscoverTxt", realUrl + "+" + AppCache.getCurrentLandmark().city);
        } else {
            DicoverImage image = (DicoverImage) JsonUtils.fromJson2(dicoverType.content.toString(), new DiscoverImageTypeToken(this).getType());
            realUrl = image.href;
            if (Integer.parseInt(dicoverType.type) == 1) {
                info.weChatFriendsPicture = image.src;
            }
            if (Integer.parseInt(dicoverType.type) == 1) {
                MobclickAgent.onEvent(this, "DiscoverImg", realUrl + "+" + AppCache.getCurrentLandmark().city);
            } else if (Integer.parseInt(dicoverType.type) == 3) {
                MobclickAgent.onEvent(this, "DiscoverVideo", realUrl + "+" + AppCache.getCurrentLandmark().city);
            }
        }


        if (!TextUtils.isEmpty(realUrl) && !TextUtils.equals("http://", realUrl) && !TextUtils.equals("https://", realUrl)) {
            if (realUrl.startsWith("lanvito://")) {
                SchemeRouter.openSchemeUrl(this, realUrl, "9");
            } else if (realUrl.startsWith("http://") || realUrl.startsWith("https://")) {
                Intent intent;
                if (realUrl.contains("/app/act/index.html")) {
                    intent = new Intent(this, PmsShowCaseActivity.class);
                    intent.putExtra("surl", realUrl);
                    intent.putExtra("loadUrl", realUrl);
                    intent.putExtra("fromType", "9");
                    intent.putExtra("share_info", info);
                    intent.putExtra("is_share", 2);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LanvitoWebViewActivity.class);
                    intent.putExtra("loadUrl", realUrl);
                    intent.putExtra("share_info", info);
                    intent.putExtra("fromType", "9");
                    intent.putExtra("is_share", 2);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, DiscoveryWebActivity.class);
                intent.putExtra("pageId", realUrl);
                intent.putExtra("discover_id", discover_id);
                intent.putExtra("location", location);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onLocationError(AMapLocation aMapLocation) {
        mBaseLoadService.showCallback(NoDicovceryCallback.class);
    }

    @Override
    public void onLocationSucc(AMapLocation aMapLocation, Address address) {
        loadDiscovery(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadDsicovery(MessageEvent messageEvent) {
        if (messageEvent != null && TextUtils.equals(messageEvent.strMessage, "reload_discovery")) {
            loadDiscovery(true);
        }
    }

    /**
     * 根据定位ID加载发现页，无定位ID时先定位
     */
    final void loadDiscovery(boolean forceRefresh) {
        // Without a cached location id nothing is fetched. This activity is the location callback,
        // so onLocationSucc or onLocationError continues the flow.
        if (TextUtils.isEmpty(AppCache.getCurrentLocationId())) {
            mapUtils.startLocation(this);
            return;
        }

        if (TextUtils.isEmpty(location)) {
            location = AppCache.getCurrentLocationId();
        }

        if (TextUtils.isEmpty(discover_id)) {
            discover_id = "0";
        }
        ApiClient.getInstance()
                .fetchDiscover(discover_id, location, pageSize)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new DiscoveryWebCallback(this));
    }

    /**
     * 分享框
     */
    private void showSharePopup(View anchorView) {
        // Inflates a fresh popup on every call and drops it under the share icon.
        View view = View.inflate(LanvitoApplication.getAppContext(),
                R.layout.item_shop_info_share_popupwindow, null);
        TextView tvCircleShare = (TextView) view.findViewById(R.id.tv_share_circle);
        TextView tvFriendShare = (TextView) view.findViewById(R.id.tv_share_friend);
        tvCircleShare.setText(getString(R.string.discover_share_to_wechat_circle_of_friends));
        tvFriendShare.setText(getString(R.string.discover_share_to_wechat_friends));

        tvCircleShare.setOnClickListener(v -> {
            // Both options first check that the WeChat client is installed. If it is missing, they
            // only toast and return, leaving the popup open.
            if (!WXAPIFactory.createWXAPI(DiscoveryWebActivity.this, WXEntryActivity.wxAppId, true).isWXAppInstalled()) {
                toast(getString(R.string.discover_common_plugin_wechat_client_inavailable));
                return;
            }
            // The share config is JSON read from SpUtils under "WxShareConfigBean". If it parses
            // to null, nothing is shared, but the popup still closes. With discover_id "0" and
            // pageSize "5", the link is releaseDiscoveryLink?discoverID=0&pageID=5&isShare=1.
            WxShareConfigResp.WxShareConfigInfo wxShareConfigInfo = JsonUtils.fromJson3(
                    SpUtils.getStringOrEmpty("WxShareConfigBean"), WxShareConfigResp.WxShareConfigInfo.class);
            if (wxShareConfigInfo != null) {
                String wxShareUrl = wxShareConfigInfo.releaseDiscoveryLink + "?discoverID=" + discover_id
                        +"&pageID="+ pageSize +"&isShare=1";
                String iamgePath = "";
                ShareHelper.BitmapShareContent content =(ShareHelper.BitmapShareContent) shareUtils.createBitmapShareContent(
                        getString(R.string.discovery_web_title), "",wxShareUrl, R.mipmap.ic_launcher, iamgePath);
                shareUtils.shareByMedia(content, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            popupWindow.dismiss();
        });

        tvFriendShare.setOnClickListener(v -> {
            if (!WXAPIFactory.createWXAPI(DiscoveryWebActivity.this, WXEntryActivity.wxAppId, true).isWXAppInstalled()) {
                toast(getString(R.string.discover_common_plugin_wechat_client_inavailable));
                return;
            }

            // Shares a mini program page whose path carries the discover and page ids, with a
            // capture of the current screen as the bitmap.
            String title = getString(R.string.discover_web_share_text);
            String mUrl = "https://m.food-delivery.example";
            String img = "image";
            ShareHelper.LinkShareContent content = shareUtils.createLinkShareContent(title, "", mUrl, R.mipmap.ic_launcher, img);
            content.setPath("/pages/discover/discover2?discoveryId=" + discover_id+"&pageId="+ pageSize);
            Bitmap bitmap = BitmapUtils.captureScreen(DiscoveryWebActivity.this);
            shareUtils.shareMiniProgram(content, bitmap);
            popupWindow.dismiss();
        });

        // The popup is 90 dp wide with content height, shown as a dropdown shifted 10 dp left and
        // up from the anchor. Outside touches close it.
        popupWindow = new PopupWindow(view, DensityUtils2.dp2px(90.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_menu_bg));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(anchorView, DensityUtils2.dp2px(-10.0F), DensityUtils2.dp2px(-10.0F));
    }


}
