/*
 * Runs the discovery tab: a server-defined list of modules shown in a RecyclerView inside a
 * pull-to-refresh layout, with LoadSir states for loading and empty. onActivityCreate builds the
 * helpers and views and then calls loadData. loadData either requests the modules for the cached
 * location id or first starts location and reloads from onLocationSucc. DiscoverResponseCallback
 * fills disId and adapter; item clicks then route on each module's href, and the title-bar share
 * popup builds WeChat shares from disId. Pull-to-refresh and a "reload_discovery" EventBus message
 * both call loadData again.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.DiscoverAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.DicoverImage;
import com.lanvito.takeoutfood.bean.DicoverText;
import com.lanvito.takeoutfood.bean.H5ModulesBean;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;
import com.lanvito.takeoutfood.bean.ShareInfo;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.listener.LocationCallback;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.DiscoveryWebActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.PmsShowCaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SchemeRouter;
import com.lanvito.takeoutfood.utils.ShareHelper;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoDicovceryCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoOrderCallback;
import com.lanvito.takeoutfood.widget.loading.UnLoginCallback;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Discovery Main Page
 */
public class DiscoveryFragment extends BaseFragment implements LoadingListAdapter.OnItemClickListener, LocationCallback {

    /**
     * These four views are assigned by DiscoveryFragment_ViewBinding and set back to null by its
     * unbind; mIvBack is hidden in onActivityCreate.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Opens the share popup, anchored below itself.
     */
    @BindView(R.id.iv_title_share)
    ImageView mShareView;

    /**
     * Shows the modules; DiscoverResponseCallback replaces its item decorations when a layout
     * config gives a spacing.
     */
    @BindView(R.id.rv_show_case_restaurant)
    RecyclerView mRvShowCaseRestaurant;

    /**
     * Also the view LoadSir wraps, so the loading and empty states cover it; its background and
     * side padding come from the layout config.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Discovery id from the last usable response, "0" before one arrives; it goes into both share
     * links and the DiscoveryWebActivity extras.
     */
    String disId = "0";
    /**
     * Replaced on each usable response; onDestroy clears its bitmap cache if one was ever made.
     */
    DiscoverAdapter adapter;
    /**
     * Created per view in onActivityCreate and destroyed in onDestroyView.
     */
    private LocationHelper mapUtils;
    public ShareHelper shareUtils;

    private Context mContext;
    /**
     * Rebuilt on each share tap; the button handlers dismiss the latest one.
     */
    private PopupWindow popupWindow;

    public static DiscoveryFragment newInstance() {
        DiscoveryFragment home = new DiscoveryFragment();
        return home;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_discovery;
    }

    /**
     * Order matters: the location and share helpers and the LoadSir service from initView must
     * exist before initData calls loadData, which may use mapUtils at once and whose callbacks use
     * mBaseLoadService.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        mIvBack.setVisibility(View.GONE);
        mapUtils = new LocationHelper(getApplicationContext());
        shareUtils = new ShareHelper(getActivity());
        TitleBarUtils.setTitle(rootView, getString(R.string.main_bottom_tab_discovery));
        TitleBarUtils.setRightIcon(rootView, R.drawable.more_icon);
        // Registered here and unregistered in onDestroyView, as this runs again for each new view.
        EventBus.getDefault().register(this);
        initView();
        initData();
        bindListeners();
    }

    /**
     * Releases the adapter's cached bitmaps when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.clearBitmapCache();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location helper and the EventBus registration go with the view.
        EventBus.getDefault().unregister(this);
        if (mapUtils != null) {
            mapUtils.destroy();
        }
    }

    /**
     * Without a cached location id no request is made; location starts with this fragment as its
     * callback, and onLocationSucc calls loadData again.
     */
    void loadData(boolean showLoad) {

        if (TextUtils.isEmpty(AppCache.getCurrentLocationId())) {
            mapUtils.startLocation(this);
        } else {
            // The request is bound to the fragment's lifetime, so DiscoverResponseCallback does
            // not run after the fragment is destroyed.
            ApiClient.getInstance()
                    .fetchDiscover("0", AppCache.getCurrentLocationId(), "" + 0)
                    .compose(RxTransformers.bindUntilDestroyFragment(this))
                    .subscribe(new DiscoverResponseCallback(this));
        }
    }

    private void bindListeners() {
        mShareView.setOnClickListener(view -> showSharePopup(mShareView));
        // Pull-to-refresh calls loadData(true) through DiscoveryRefreshListener.
        refreshLayout.setOnRefreshLoadMoreListener(new DiscoveryRefreshListener(this));
    }

    /**
     * Builds a new popup with two WeChat share buttons on every call; each button first checks
     * that WeChat is installed and, if not, shows a toast and returns, leaving the popup open.
     */
    private void showSharePopup(View v) {
        View popupView = View.inflate(LanvitoApplication.getAppContext(), R.layout.share_popupwindow_layout, null);
        TextView weixin_share_btn = (TextView) popupView.findViewById(R.id.weixin_share_btn);
        TextView weixin_share_friends_btn = (TextView) popupView.findViewById(R.id.weixin_share_friends_btn);
        weixin_share_btn.setText(getString(R.string.group_chat));
        weixin_share_friends_btn.setText(getString(R.string.friend_chat));

        weixin_share_btn.setOnClickListener(view -> {
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WXEntryActivity.wxAppId, true);
            boolean isAppInstalled = api.isWXAppInstalled();
            if (!isAppInstalled) {
                toast(getString(R.string.weixin));
                return;
            }
            // The share config is read from the JSON cached under "WxShareConfigBean"; when none
            // is cached nothing is shared, though the popup still closes.
            WxShareConfigResp.WxShareConfigInfo bean = JsonUtils.fromJson3(SpUtils.getStringOrEmpty("WxShareConfigBean"), WxShareConfigResp.WxShareConfigInfo.class);
            if (bean != null) {
                // Example: with disId "25" the link is the release link followed by
                // "?discoverID=25&pageID=0&isShare=1".
                String resv_url = bean.releaseDiscoveryLink + "?discoverID=" + disId + "&pageID=" + 0 + "&isShare=" + 1;
                ShareHelper.BitmapShareContent bitmapShareContent = (ShareHelper.BitmapShareContent) shareUtils.buildBitmapShareContent(getString(R.string.discovery_share_title), "", resv_url, R.mipmap.ic_discovery_share,
                        "");
                shareUtils.share(bitmapShareContent, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            popupWindow.dismiss();
        });

        weixin_share_friends_btn.setOnClickListener(view -> {
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WXEntryActivity.wxAppId, true);
            boolean isAppInstalled = api.isWXAppInstalled();
            if (!isAppInstalled) {
                toast(getString(R.string.weixin));
                return;
            }
            ShareHelper.LinkShareContent linkShare = shareUtils.buildLinkShareContent(getString(R.string.shop), "",
                    "https://m.takeaway.example", R.mipmap.ic_discovery_share, "image");
            // Example: disId "25" gives the path
            // "/pages/discover/discover?discoveryId=25&pageId=0"; a screenshot of the activity is
            // sent along as the image.
            linkShare.setPath("/pages/discover/discover?discoveryId=" + disId + "&pageId=" + 0);
            Bitmap bitmap = BitmapUtils.captureScreen(getActivity());
            shareUtils.shareWithBitmap(linkShare, bitmap);
            popupWindow.dismiss();
        });

        // 90 dp wide and content-high, shown 10 dp left of and above the anchor's bottom-left
        // corner; setFocusable(false) before showing overrides the constructor's focusable flag,
        // while the background plus outside-touchable still let an outside tap dismiss it.
        popupWindow = new PopupWindow(popupView, DensityUtils2.dp2px(90f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.share_pop_bg));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(v, DensityUtils2.dp2px(-10f), DensityUtils2.dp2px(-10f));
    }

    private void initData() {
        loadData(false);
    }

    private void initView() {
        // Registered on refreshLayout with LoadingCallback as the default, so the loading state
        // shows until a response or a location error replaces it.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoDicovceryCallback())
                .addCallback(new NoOrderCallback())
                .addCallback(new UnLoginCallback())
                .addCallback(new NoNetworkCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(refreshLayout, this);

        mRvShowCaseRestaurant.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Stops the playing video when its row leaves the screen.
        mRvShowCaseRestaurant.addOnChildAttachStateChangeListener(new VideoReleaseListener(this));
    }


    /**
     * The clicked object is an H5ModulesBean whose type string must parse as an int: 2 is read as
     * DicoverText and anything else as DicoverImage, and types 1, 2 and 3 each log an analytics
     * event with the href and the current city name.
     */
    @Override
    public void onItemClickListener(Object obj, int postion) {
        // The share titles start blank; only an image module (type 1) adds a picture.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.weChatFriendsTitle = "";
        shareInfo.friendsTitle = "";
        shareInfo.weChatFriendsContent = "";
        H5ModulesBean discoverBean = (H5ModulesBean) obj;
        String href = "";
        if (Integer.parseInt(discoverBean.type) == 2) {
            DicoverText dicoverTextBean = JsonUtils.fromJson2(discoverBean.content.toString(), new TypeToken<DicoverText>() {
            }.getType());
            href = dicoverTextBean.href;
            MobclickAgent.onEvent(getActivity(), "DiscoverTxt", href + "+" + AppCache.getCurrentCity().cityName);
        } else {
            DicoverImage dicoverImage = JsonUtils.fromJson2(discoverBean.content.toString(), new TypeToken<DicoverImage>() {
            }.getType());
            href = dicoverImage.href;
            if (Integer.parseInt(discoverBean.type) == 1) {
                shareInfo.weChatFriendsPicture = dicoverImage.src;
            }
            if (Integer.parseInt(discoverBean.type) == 1) {
                MobclickAgent.onEvent(getActivity(), "DiscoverImg", href + "+" + AppCache.getCurrentCity().cityName);
            } else if (Integer.parseInt(discoverBean.type) == 3) {
                MobclickAgent.onEvent(getActivity(), "DiscoverVideo", href + "+" + AppCache.getCurrentCity().cityName);
            }
        }

        if (!TextUtils.isEmpty(href) && !TextUtils.equals("http://", href) && !TextUtils.equals("https://", href)) {
            Intent intent;
            if (href.startsWith("lanvito://")) {
                SchemeRouter.openSchemeUrl(getActivity(), href, "9");
            } else if (href.startsWith("thats://")) {
                // The base request and the page open run side by side; the intent does not wait
                // for DiscoveryBaseCallback.
                ApiClient.getInstance()
                        .fetchBaseMmm("1", "androidapp", "h5")
                        .compose(RxTransformers.bindUntilDestroyFragment(this))
                        .subscribe(new DiscoveryBaseCallback(this));

                // A fixed transfer page opens with the user tracking parameters appended, whatever
                // the rest of the href is.
                String tpHref = "https://www.thatsmags.com/usercenter/transfer?tpPageType=1";
                tpHref = appendTrackingParams(tpHref);
                intent = new Intent(getActivity(), LanvitoWebViewActivity.class);
                intent.putExtra("loadUrl", tpHref);
                intent.putExtra("share_info", shareInfo);
                intent.putExtra("fromType", "9");
                intent.putExtra("is_share", 2);
                startActivity(intent);
            } else if (href.startsWith("http://") || href.startsWith("https://")) {
                // Hrefs containing "/app/act/index.html" open in PmsShowCaseActivity with the href
                // as both surl and loadUrl.
                if (href.contains("/app/act/index.html")) {
                    intent = new Intent(getActivity(), PmsShowCaseActivity.class);
                    intent.putExtra("surl", href);
                    intent.putExtra("loadUrl", href);
                    intent.putExtra("fromType", "9");
                    intent.putExtra("share_info", shareInfo);
                    intent.putExtra("is_share", 2);
                    startActivity(intent);
                } else if (isTransferUrl(href)) {
                    ApiClient.getInstance()
                            .fetchBaseMmm("1", "androidapp", "h5")
                            .compose(RxTransformers.bindUntilDestroyFragment(this))
                            .subscribe(new DiscoveryEmptyCallback(this));

                    String tpHref = appendTrackingParams(href);
                    intent = new Intent(getActivity(), LanvitoWebViewActivity.class);
                    intent.putExtra("loadUrl", tpHref);
                    intent.putExtra("share_info", shareInfo);
                    intent.putExtra("fromType", "9");
                    intent.putExtra("is_share", 2);
                    startActivity(intent);
                } else {
                    // These hrefs open only after login; the LoginActivity intent needs NEW_TASK
                    // because it is built on the application context, and LoginSuccessListener
                    // keeps the href and share info for afterwards.
                    if (href.startsWith("http://sps.qudao.epiaom") || href.startsWith("https://sps.qudao.epiaom")) {
                        intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        LoginManager.getInstance(getActivity()).login(intent, new LoginSuccessListener(this,href,shareInfo));
                    } else {
                        intent = new Intent(getActivity(), LanvitoWebViewActivity.class);
                        intent.putExtra("loadUrl", href);
                        intent.putExtra("share_info", shareInfo);
                        intent.putExtra("fromType", "9");
                        intent.putExtra("is_share", 2);
                        startActivity(intent);
                    }

                }
            } else {
                // Any other href is passed as the page id, together with the discovery id and the
                // current location id.
                intent = new Intent(getActivity(), DiscoveryWebActivity.class);
                intent.putExtra("pageId", href);
                intent.putExtra("discover_id", disId);
                intent.putExtra("gLocation", "" + AppCache.getCurrentLocationId());
                startActivity(intent);
            }
        }
    }


    /**
     * Shows the empty state; a pull-to-refresh or a reload message tries again.
     */
    @Override
    public void onLocationError(AMapLocation aMapLocation) {
        mBaseLoadService.showCallback(NoDicovceryCallback.class);
    }

    @Override
    public void onLocationSucc(AMapLocation aMapLocation, Address address) {
        loadData(false);
    }

    /**
     * Delivered on the main thread; only a non-null event whose strMessage is "reload_discovery"
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadDsicovery(MessageEvent messageEvent) {
        if (messageEvent != null) {
            if (TextUtils.equals(messageEvent.strMessage, "reload_discovery")) {
                loadData(true);
            }
        }
    }

    /**
     * True only when the host equals the fixed name, ignoring case, and the path begins with
     * "/usercenter/transfer"; a URL with no path gives null and so false.
     */
    private static boolean isTransferUrl(String href) {
        Uri uri = Uri.parse(href);
        String path = uri.getPath();
        return "www.thatsmags.com".equalsIgnoreCase(uri.getHost())
                && path != null && path.startsWith("/usercenter/transfer");
    }

    /**
     * Pairs are joined with '&', starting with '?' when tpHref has no query yet. Example:
     * "...transfer?tpPageType=1" becomes "...?tpPageType=1&tpSource=12&tpType=5&tpUserid=...".
     */
    private String appendTrackingParams(String tpHref) {
        // User fields are appended escaped; a null field is written as the text "null".
        User user = UserPrefs.loadUser(getContext());
        String tpUserid = user.customerId;
        String tpMoblie = user.mobile;
        String pRegionsCod = user.regionsCode;
        String tpMail = user.mail;
        // Fixed source and type values go first, before the user fields.
        String tpSource = "12";
        String tpType = "5";
        StringBuilder sb = new StringBuilder(tpHref);
        sb.append(tpHref.contains("?") ? "&" : "?").append("tpSource=").append(tpSource);
        sb.append("&").append("tpType=").append(tpType);
        sb.append("&").append("tpUserid=").append(Uri.encode(tpUserid));
        sb.append("&").append("tpMoblie=").append(Uri.encode(tpMoblie));
        sb.append("&").append("pRegionsCod=").append(Uri.encode(pRegionsCod));
        sb.append("&").append("tpMail=").append(Uri.encode(tpMail));
        return sb.toString();
    }

}
