/*
 * Shows the restaurants of one promotional showcase page in a pull-to-refresh list, with a cart
 * shortcut and optional WeChat sharing. onActivityCreate reads the intent extras, and a ShowCase
 * extra, when present, replaces the URL, share info and share flag taken from the separate extras.
 * It then sets up the list, calls requestShowCase through initData, and registers the refresh
 * listener. requestShowCase takes the page's activityId from the query of mUrl and hands the API
 * result to PmsShowCaseResultCallback, while refresh and scroll events go to helper listener
 * classes that are given this activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.ShowCaseRestaurantAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;
import com.lanvito.takeoutfood.bean.ShareInfo;
import com.lanvito.takeoutfood.bean.ShowCase;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppConfigStore;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ShareHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoRegionsCodeCallback;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PmsShowCaseActivity extends BaseActivity {

    /**
     * These four fields are filled in by PmsShowCaseActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.rvShowCaseRestaurant)
    RecyclerView mRvShowCaseRestaurant;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.animate_view)
    LinearLayout mAnimateView;
    @BindView(R.id.iv_gotocart)
    ImageView ivGoToCart;
    boolean isShowLanguage = true;
    String title;
    String  restaurantIds;
    ShowCaseRestaurantAdapter showCaseRestaurantAdapter;
    List<Restaurant> datas;
    private ShareInfo shareInfo;
    public ShareHelper shareUtils;
    WeakHandler mHandle ;
    /**
     * Share flag from the "is_share" extra, or from the ShowCase when one is given; the share icon
     * is added only when it equals 2.
     */
    private int isShare;
    private ShowCase showCase;
    /**
     * Page link from the "loadUrl" extra, or showCase.link; its activityId query parameter selects
     * what requestShowCase loads, and it is also the link sent when sharing.
     */
    private String mUrl;
    /**
     * A new popup is built on each showSharePopup call, and the click lambdas dismiss whatever
     * this field holds at that moment.
     */
    private PopupWindow popupWindow;
    public  String surl;
    /**
     * Fallback share title, used when the share info's own title for the chosen target is empty.
     */
    public  String sTitle;
    public String fromType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cms_showcase;
    }

    /**
     * Starts from an empty list and requests without the loading animation, because LoadSir
     * already opens on its loading page.
     */
    private void initData() {
        datas = new ArrayList<>();
        requestShowCase(false);
    }

    private void initRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new PmsRefreshListener(this));
    }

    private void initRecyclerView() {
        mRvShowCaseRestaurant.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is off, so the list only refreshes through pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        restaurantIds = getIntent().getStringExtra("showcase_restaurant_ids");
        title = getIntent().getStringExtra("web_title");
        TitleBarUtils.bindBackButton(PmsShowCaseActivity.this);
        TitleBarUtils.setTitle(PmsShowCaseActivity.this, title);
        // Wraps refreshLayout in LoadSir state pages that start on LoadingCallback;
        // requestShowCase switches to ErrorCallback when there is no URL.
        mBaseLoadService = new LoadSir.Builder().addCallback(new LoadingCallback()).addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback()).addCallback(new NoAddressCallback())
                .addCallback(new NoRegionsCodeCallback()).setDefaultCallback(LoadingCallback.class).build()
                .register(refreshLayout, this);
        shareUtils = new ShareHelper(PmsShowCaseActivity.this);
        showCase = (ShowCase) getIntent().getSerializableExtra("loadData");
        mUrl = getIntent().getStringExtra("loadUrl");
        surl = getIntent().getStringExtra("surl");
        isShare=getIntent().getIntExtra("is_share",0);
        fromType=getIntent().getStringExtra("fromType");
        shareInfo=(ShareInfo)getIntent().getSerializableExtra("share_info");
        mHandle = new AnimationHandler(PmsShowCaseActivity.this,this);
        mRvShowCaseRestaurant.addOnScrollListener( new ShowCaseScrollListener(this));
        // A ShowCase passed as "loadData" wins over the "loadUrl", "share_info" and "is_share"
        // extras read above.
        if (showCase != null) {
            mUrl = showCase.link;
            shareInfo = showCase.shareContext;
            isShare=showCase.isShare;
        }
        // throttleFirst lets only the first tap in each 4-second window through: taps at 0 s, 1 s
        // and 3 s open the cart once, and a tap at 5 s opens it again.
        RxView.clicks(ivGoToCart)
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(PmsShowCaseActivity.this, MyCartActivity.class);
                    intent.putExtra("fromType",fromType);
                    intent.putExtra("surl",surl);
                    // A guest is sent to login with the prepared cart intent, and
                    // CartLoginListener2 deals with the login result.
                    if (!UserPrefs.isLoggedIn()) {//判断是否登录
                        LoginManager.getInstance(PmsShowCaseActivity.this).login(intent, new CartLoginListener2(PmsShowCaseActivity.this));
                    } else {
                        startActivity(intent);
                    }
                });
        // Without share info, or with any flag other than 2, no share icon is added and
        // showSharePopup has no entry point from the title bar.
        if(null!=shareInfo&&isShare==2){
            TitleBarUtils.setRightIcon(PmsShowCaseActivity.this,R.drawable.share);
            TitleBarUtils.setRightClickListener(PmsShowCaseActivity.this,new PmsClickListener(PmsShowCaseActivity.this));
        }
        initRecyclerView();
        initData();
        initRefreshListener();
    }

    @Override
    protected void onPause() {
        // Closes any loading dialog, such as the one shown after a share tap, when the activity
        // leaves the foreground.
        dismissLoading();
        super.onPause();
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        // Reloading from a LoadSir page runs initData again, which replaces datas with a new empty
        // list before requesting.
        initData();
    }

    /**
     * Builds a two-item popup anchored under the given view, one item sharing to WeChat Moments
     * and one to a WeChat chat.
     */
    final void showSharePopup(View view) {
        View conentView = View.inflate(LanvitoApplication.getAppContext(),
                R.layout.layout_share_coupon_item, null);

        TextView tvShareFriends = (TextView) conentView.findViewById(R.id.tvShareFriends);
        TextView tvShareWeChat = (TextView) conentView.findViewById(R.id.tvShareWeChat);

        tvShareFriends.setText(getString(R.string.share_friends));
        tvShareWeChat.setText(getString(R.string.share_wechat));

        // For Moments, mUrl is passed as both content and link, and the title falls back to sTitle
        // when friendsTitle is empty.
        tvShareFriends.setOnClickListener(v -> {
            if (shareInfo != null) {
                String s=shareInfo.friendsTitle;
                if(TextUtils.isEmpty(shareInfo.friendsTitle)){
                    s=sTitle;
                }
                shareToWeChat(SHARE_MEDIA.WEIXIN_CIRCLE, s, mUrl, mUrl, R.mipmap.ic_launcher, shareInfo.friendsPicture);
                showLoadingDialog();
            }
            // The popup closes on tap even when shareInfo is null and nothing is shared.
            popupWindow.dismiss();
        });
        // For a chat, the title and the content each fall back on their own: an empty content uses
        // the fixed text below while a set title is kept.
        tvShareWeChat.setOnClickListener(v -> {
            if (shareInfo != null) {
                String s=shareInfo.weChatFriendsTitle;
                String t=shareInfo.weChatFriendsContent;
                if(TextUtils.isEmpty(shareInfo.weChatFriendsTitle)){
                    s=sTitle;
                }
                if(TextUtils.isEmpty(shareInfo.weChatFriendsContent)){
                    t="api.takeout.example";
                }
                shareToWeChat(SHARE_MEDIA.WEIXIN,s , t, mUrl, R.mipmap.ic_launcher,shareInfo.weChatFriendsPicture);
                showLoadingDialog();
            }
            popupWindow.dismiss();
        });
        // Width is a fixed 90 dp and height follows the content.
        popupWindow = new PopupWindow(conentView, DensityUtils2.dpToPx(90.0f),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_round_popup_window));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        // Offsets of -10 dp on both axes move the popup left of and up over the anchor.
        popupWindow.showAsDropDown(view, DensityUtils2.dpToPx(-10.0f), DensityUtils2.dpToPx(-10.0f));
    }

    /**
     * When showAnim is true, loading is shown before the URL check. With a null or empty mUrl, no
     * request is made: the refresh ends and the error page shows.
     */
    final void requestShowCase(boolean showAnim) {
        if (showAnim) {
            showLoading();
        }
        if (TextUtils.isEmpty(mUrl)) {
            refreshLayout.finishLoadMore();
            mBaseLoadService.showCallback(ErrorCallback.class);
            return;
        }
        // getQueryParameter gives null when mUrl has no activityId, and that null is passed on
        // with the location of the current landmark; bindUntilDestroy ends the call when the
        // activity is destroyed.
        String activityId = Uri.parse(mUrl).getQueryParameter("activityId");
        ApiClient.getInstance().
                fetchPmsH5(activityId, AppConfigStore.getCurrentLandmark().location)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new PmsShowCaseResultCallback(this));
    }

    private void shareToWeChat(SHARE_MEDIA type, String title, String content, String link, int
            logRes, String imgUrl) {
        // Without WeChat installed, a toast is shown and nothing is shared.
        if(!WXAPIFactory.createWXAPI(PmsShowCaseActivity.this, WXEntryActivity.wxAppId,true).isWXAppInstalled()){
            Toast.makeText(PmsShowCaseActivity.this,getString(R.string.uninstall_wx), Toast.LENGTH_LONG).show();
            return;
        }
        ShareHelper.BitmapShareContent shareContent = (ShareHelper.BitmapShareContent) shareUtils
                .createBitmapShareContent(title, content, link, logRes, imgUrl);
        // A capture of the current screen replaces the thumbnail of the share content.
        shareContent.setThumb(BitmapUtils.captureScreen(this));
        shareUtils.shareByMedia(shareContent, type);
    }
}
