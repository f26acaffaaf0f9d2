/*
 * Hosts the app's bottom-tab home screen: a radio group picks one of four tabs, and switchFragment
 * hides the visible fragment and then shows or adds the target, which it looks up by tag. On
 * creation it clears the stored order context once more than a day has passed, loads the user
 * profile, and decides from a cached JSON ad list whether to open the launch-ad screen. EventBus
 * messages switch tabs and drive the red dots on the discovery and mine tabs. New intents
 * delivered to the running activity can switch tabs, poll for the launch config before showing the
 * main dialog, or pass a language change to the restaurant fragment. The main dialog path first
 * checks for an upgrade, whose dialog installs a matching downloaded APK or starts a tracked
 * download, and cancelling it leads on to the launch-dialog request.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.ChangeTabEvent;
import com.lanvito.takeoutfood.bean.Image;
import com.lanvito.takeoutfood.bean.LaunchBgBean;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.LaunchAdListResp;
import com.lanvito.takeoutfood.bean.resp.UpgradeInfoResp;
import com.lanvito.takeoutfood.libs.progressmanager.DownloadProgressManager;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.fragment.tab.DiscoveryFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.MineFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.NewOrderFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.OnlineFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.RestaurantFragment;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.ApkUpdateUtils;
import com.lanvito.takeoutfood.utils.CryptoUtils;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.NumberUtils;
import com.lanvito.takeoutfood.utils.OrderContext;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SharedState;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.BadgeView;
import com.lanvito.takeoutfood.widget.DaoJiaRadioGroup;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements DaoJiaRadioGroup.OnCheckedChangeListener {
    LaunchBgBean currentLaucn;
    @BindView(R.id.rdg_tab)
    DaoJiaRadioGroup rdgTab;
    @BindView(R.id.rd_restaurant)
    RadioButton rdRestaurant;
    @BindView(R.id.rd_order)
    RadioButton rdOrder;
    @BindView(R.id.rd_discovery)
    RadioButton rdDiscovery;
    @BindView(R.id.rd_mine)
    RadioButton rdMine;
    @BindView(R.id.iv_badge_view_discovery)
    ImageView ivBadgeViewDiscovery;
    @BindView(R.id.iv_badge_view_mine)
    ImageView ivBadgeViewMine;
    /**
     * Created in initBadgeViews and null until then, so any show or hide call must come after it.
     */
    BadgeView bottomRedDot_Discovery;
    public BadgeView bottomRedDot_Mine;
    /**
     * Set in onActivityCreate and cleared in onDestroy only while it still points to this
     * activity, so a newer instance that replaced it keeps its reference.
     */
    public static MainActivity instance;

    /**
     * Holds the last upgrade dialog shown, and showMainDialog checks whether it is showing.
     */
    private Dialog upgradeDialog;
    /**
     * Becomes true as soon as an upgrade check is requested, so showMainDialog starts at most one
     * check per activity.
     */
    private boolean isShowUpData;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final long TIME_INTERVAL = 2000;
    /**
     * -1 means no earlier press, and any real clock time minus -1 exceeds 2000, so the first press
     * always shows the toast.
     */
    private long mBackTime = -1;

    /**
     * Read from the current intent's fromType extra in onNewIntent; being static, it outlives this
     * instance.
     */
    public static String fromType;

    /**
     * Tag of the selected tab, which switchFragment, the save and restore path and initFragments
     * all use; it starts on the restaurant tab, the one shown first.
     */
    private String currentTab = "restuarantTab";
    /**
     * The fragment now visible in R.id.content; switchFragment hides it before it shows another.
     */
    private Fragment currentFragment;
    private boolean refreshIndex;
    /**
     * Launch-config poll started in onNewIntent; at most one runs, and it is disposed once it
     * finds the config or when the activity is destroyed.
     */
    private Disposable disposable;
    ProgressDialog downDialog;
    /**
     * The URL and listener are kept so onDestroy can remove exactly the registration that
     * downloadApk made.
     */
    private String downloadUrl;
    private MainDownloadListener downloadListener;
    Dialog dialog;

    private String imagesStr;
    private List<Image> imageUrlList;
    private List<LaunchAdListResp.Data> data;

    /**
     * Set to true only when onActivityCreate starts the launch-ad screen.
     */
    public boolean isHaveAd;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Needed by the @Subscribe methods below and undone in onDestroy.
        EventBus.getDefault().register(this);
        initFragments(savedInstanceState);
        Thread mTask = new Thread(new SplashTask(this));
        mTask.start();
        // A stored value of 0 means no timestamp, and the expiry check is then skipped.
        long lastSmsTime = SpUtils.getLong("lastSmshTime");
        if (lastSmsTime > 0) {
            // Both times go through format and parse before the subtraction, and the gap is then
            // floored to whole hours. A gap of 24 h 59 min gives 24, which does not pass the test,
            // so the order context is cleared only after 25 hours or more.
            long currentTime = DateHelper.parseDateTime(DateHelper.formatTimestamp(System.currentTimeMillis())).getTime();
            long lastTime = DateHelper.parseDateTime(DateHelper.formatTimestamp(lastSmsTime)).getTime();
            long interval = (currentTime - lastTime) / (60 * 60 * 1000);
            if (interval > 24) {
                SpUtils.putLong("lastSmshTime", 0L);
                OrderContext.clear();
            }
        }
        instance = this;
        doGetPersonInfo();
        rdgTab.setOnCheckedChangeListener(this);
        // The badges must exist before the two hide calls below, which dereference them.
        initBadgeViews();
        hideBadgeView(bottomRedDot_Discovery);
        hideBadgeView(bottomRedDot_Mine);
        imagesStr = SpUtils.getStringOrEmpty("launchAdvertiseUrls");
        // The cached ad list is used only when a string is stored, the language-change flag is
        // false and the activity is not made again after a configuration change.
        if (savedInstanceState == null && !TextUtils.isEmpty(imagesStr) && !SpUtils.getBoolean("sp_is_change_language")) {
            // The type token gives the parser the generic list type, so each element comes back as
            // a LaunchAdListResp.Data.
            Type listType = new LaunchAdTypeToken2(this).getType();
            data = (List<LaunchAdListResp.Data>) JsonUtils.fromJson2(imagesStr, listType);
            if (!LocaleUtils.isEmptyList(data)) {

                // 只处理第一条有图片且在有效日期内的广告
                for (LaunchAdListResp.Data adObj : data) {
                    // The field is overwritten for each ad examined, so it ends up holding the
                    // images of the last ad looked at.
                    imageUrlList = adObj.images;
                    if (imageUrlList == null || imageUrlList.isEmpty()
                            || !DateHelper.isWithinDateRange(adObj.dateStart, adObj.dateEnd)) {
                        continue;
                    }
                    boolean isWeekDayApply;
                    boolean isTimeInRange;
                    // applyWeekDay is a comma list such as "1,3,5"; the ad applies when any entry
                    // parses to today's DateHelper.getDayOfWeek() value, and an empty string means
                    // every day.
                    if (!TextUtils.isEmpty(adObj.applyWeekDay)) {
                        String[] arr = adObj.applyWeekDay.split("[,]");
                        isWeekDayApply = false;
                        for (String date : arr) {
                            if (DateHelper.getDayOfWeek() == NumberUtils.parseInt(date)) {
                                isWeekDayApply = true;
                                break;
                            }
                        }
                    } else {
                        isWeekDayApply = true;
                    }

                    // Each dayTimeLimit entry is read as a [start, end] pair and must hold at
                    // least two items; the first pair that contains the current time ends the
                    // search with isTimeInRange true, and having no pairs at all counts as in
                    // range.
                    if (isWeekDayApply && adObj.dayTimeLimit != null && adObj.dayTimeLimit.size() > 0) {
                        isTimeInRange = false;
                        for (int i = 0; i < adObj.dayTimeLimit.size(); i++) {
                            List<String> list = adObj.dayTimeLimit.get(i);
                            String startTime = list.get(0);
                            String endTime = list.get(1);
                            isTimeInRange = DateHelper.isInTimeRange(startTime, endTime);
                            if (isTimeInRange) {
                                break;
                            }
                        }
                    } else {
                        isTimeInRange = true;
                    }
                    if (isTimeInRange) {
                        if (adObj.frequency == 1) { // 一天显示一次
                            for (Image image : imageUrlList) {
                                // The last show date is stored per image, keyed by its picture
                                // value. The ad opens if any image was never shown or was last
                                // shown on another day; if every image already shows today's date,
                                // no ad opens and isHaveAd stays false.
                                String lastShowDate = SpUtils.getStringOrEmpty(image.picture);
                                if (TextUtils.isEmpty(lastShowDate) || !TextUtils.equals(lastShowDate, DateHelper.getTodayDate())) {
                                    // 上次启动广告日期 与当前不一样
                                    Intent intent = new Intent(this, LaunchAdvertiseActivity.class);
                                    startActivity(intent);
                                    isHaveAd = true;
                                    break;
                                }
                            }
                        } else {//一天显示多次
                            Intent intent = new Intent(this, LaunchAdvertiseActivity.class);
                            startActivity(intent);
                            isHaveAd = true;
                        }
                    }
                    // Reached by the first ad that passed the image and date checks, so later ads
                    // are never tried even when this one opens nothing.
                    break;
                }
            }
        } else {
            // Reached only when the cache is not used at all; when it is used but no ad qualifies,
            // isHaveAd keeps its current value.
            isHaveAd = false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 191 is forwarded, and only while the order fragment is the one showing;
        // every other result stops at the base class.
        if (currentFragment instanceof NewOrderFragment
                && resultCode == 191) {
            ((NewOrderFragment) currentFragment).onActivityResultN(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: two presses 1500 ms apart exit the app, while a second press after 2500 ms only
        // shows the toast again and restarts the window.
        if (currentTime - mBackTime >= TIME_INTERVAL) {
            mBackTime = currentTime;
            toast(R.string.press_back_again_to_exit);
        } else {
            LinkedList<Activity> activityStack = LanvitoApplication.activityStack;
            if (activityStack != null && activityStack.size() > 0) {
                // Every tracked activity is finished before System.exit ends the process.
                for (Activity act : activityStack) {
                    act.finish();
                }
            }

            System.exit(0);
        }

    }


    @Override
    public void onCheckedChanged(DaoJiaRadioGroup group, @IdRes int checkedId) {
        // switchTab works by checking a button, so tab changes made from code also reach
        // switchFragment through this listener.
        switch (checkedId) {
            case R.id.rd_restaurant:
                // 首页
                doGetPersonInfo();
                switchFragment("restuarantTab");
                break;
            case R.id.rd_order:
                // 订单
                MobclickAgent.onEvent(this, "Click_OrderTab");
                switchFragment("orderTab");
                break;
            case R.id.rd_discovery:
                //发现
                MobclickAgent.onEvent(this, "ClickDiscoveryTab");
                // The read call runs only while the dot is showing, so choosing the tab again
                // afterwards does nothing more here.
                if (bottomRedDot_Discovery.isShow()) {
                    hideBadgeView(bottomRedDot_Discovery);
                    reportRedDotRead(AppCache.getCurrentLocationId(), "0");
                }
                switchFragment("discoverTab");
                break;
            case R.id.rd_mine:
                // 我的
                MobclickAgent.onEvent(getApplicationContext(), "Click_MyTab");
                switchFragment("mineTab");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Undoes what this activity set up: the heartbeat service, the cached launch config, the
        // restaurant filter and sort preferences, the bus registration, the poll and the download
        // listener.
        stopService(new Intent(this, HeartMessageService.class));
        AppCache.setLaunchConfig(null);
        SpUtils.putString("restaurantFilter", "");
        SpUtils.putString("restaurantSort", "");
        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (instance == this) {
            instance = null;
        }
        if (downloadListener != null) {
            DownloadProgressManager.getInstance().removeResponseListener(downloadUrl, downloadListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, and the fromType read below depends on
        // that.
        setIntent(intent);
        refreshTaoBao();
        String tabName = intent.getStringExtra("TabName");
        // A TabName extra checks the matching button, and onCheckedChanged then performs the
        // fragment switch.
        if (!TextUtils.isEmpty(tabName)) {
            switchTab(tabName);
        }
        boolean isShow = intent.getBooleanExtra("showDialog", false);
        if (isShow) {
            // Any earlier poll is disposed first, so two polls never run at once.
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            // Ticks once a second on the computation scheduler and handles each tick on the main
            // thread. When the launch config appears, the main dialog opens only if the restaurant
            // fragment is showing, and the poll stops either way; while the config stays absent,
            // it keeps ticking until onDestroy disposes it.
            disposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (AppCache.getLaunchConfig() != null) {
                            if (currentFragment instanceof RestaurantFragment) {
                                showMainDialog();
                            }
                            disposable.dispose();
                            disposable = null;

                        }
                    });

        }
        fromType = getIntent().getStringExtra("fromType");
        boolean ischangeLanguage = intent.getBooleanExtra("ischangeLanguage", false);
        // Only RestaurantFragment reacts to a language change; any other fragment that is showing
        // leaves the flag unused.
        if (ischangeLanguage) {
            if (currentFragment instanceof RestaurantFragment) {
                ((RestaurantFragment) currentFragment).changeLanguage();

            }
        }
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The tab comes from the preference written by onSaveInstanceState, not from the bundle,
        // and it is blanked after use so a later restore cannot reuse it.
        currentTab = SpUtils.getStringOrEmpty("currentTab");
        if (!TextUtils.isEmpty(SpUtils.getStringOrEmpty("currentTab"))) {
            switchFragment(currentTab);
            SpUtils.putString("currentTab", "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept in preferences, so onRestoreInstanceState reads it from there.
        SpUtils.putString("currentTab", currentTab);
    }

    /**
     * Delivered on the main thread; this changes only the fragment, so the checked tab button
     * stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(ChangeTabEvent event) {
        if (event != null) {
            switchFragment(event.strMessage);
        }

    }

    public String getCurrentTabTag() {
        return currentTab;
    }


    /**
     * Every MessageEvent reaches all three MessageEvent subscribers here, and each one acts only
     * on its own strMessage values. The sticky hidden_coupon_red_dot event stays on the bus, so
     * subscribers that register later still receive it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordRedDot(MessageEvent event) {

        if (event != null && TextUtils.equals(event.strMessage, "record_mine_red_dot")) {
            reportRedDotRead(AppCache.getCurrentLocationId(), "2");
            hideBadgeView(bottomRedDot_Mine);
            //发车券消息通知
            EventBus.getDefault().postSticky(new MessageEvent("hidden_coupon_red_dot"));
        } else if (event != null && TextUtils.equals(event.strMessage, "record_discovery_red_dot")) {
            hideBadgeView(bottomRedDot_Discovery);
            reportRedDotRead(AppCache.getCurrentLocationId(), "1");
        }

    }

    /**
     * refresh_mine_red asks the server about the mine dot with type "2", and refresh_discovery_red
     * asks about the discovery dot with type "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMineFragmentRedDot(MessageEvent event) {

        if (event != null && TextUtils.equals(event.strMessage, "refresh_mine_red")) {

            getRedDotMessageNotice(AppCache.getCurrentLocationId(), "2");

        } else if (event != null && TextUtils.equals(event.strMessage, "refresh_discovery_red")) {
            getRedDotMessageNotice(AppCache.getCurrentLocationId(), "1");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(MessageEvent event) {
        if (event != null && TextUtils.equals(event.strMessage, "refresh_order_status_main")) {
        }
    }

    /**
     * Reloads data only while OnlineFragment is showing; it runs after every fragment switch and
     * on each new intent.
     */
    public void refreshTaoBao() {
        if (currentFragment instanceof OnlineFragment) {
            ((OnlineFragment) currentFragment).initData();
        }
    }

    /**
     * The request is bound to this activity's lifetime, and LaunchDialogCallback handles the
     * result; cancelling the upgrade dialog leads here through onUpgradeCancelled.
     */
    public void showMainAcDialog() {
        ApiClient.getInstance().fetchLaunchDialogBg()
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new LaunchDialogCallback(this));

    }

    /**
     * The flag is set before the request, so showMainDialog cannot start a second check while this
     * one is pending.
     */
    private void fetchUpgradeInfo() {
        isShowUpData = true;
        ApiClient.getInstance().fetchUpgradeInfo()
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new UpgradeCheckCallback(this));
    }

    /**
     * Returns at once for a logged-out user; otherwise MainPersonInfoCallback handles the profile.
     */
    private void doGetPersonInfo() {
        if (!UserPrefs.isLoggedIn()) {
            return;
        }
        ApiClient.getInstance().fetchPersonInfo()
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new MainPersonInfoCallback(this));
    }


    /**
     * On confirm, a downloaded APK is installed only if its MD5 equals data.apkSign; otherwise old
     * APKs are deleted and a new download begins, with downloadApk registering the progress
     * listener before the call is enqueued. Cancelling the dialog goes on to onUpgradeCancelled.
     */
    final void showUpgradeDialog(UpgradeInfoResp.Data data, boolean forceUpdate) throws Exception {
        upgradeDialog = DialogUtils.showUpgradeDialog(this, data, forceUpdate,
                () -> {
                    if (ApkUpdateUtils.isApkDownloaded()) {
                        // 需要下载的apk已存在
                        if (TextUtils.equals(CryptoUtils.md5File(ApkUpdateUtils.getApkFile()), data.apkSign)) {
                            // 安装已下载的apk
                            ApkUpdateUtils.installApk(ApkUpdateUtils.getApkFile());
                            return;
                        }

                        // 清除老版本的apk
                        ApkUpdateUtils.clearOldApks();
                    }

                    // 创建apk下载任务
                    downloadApk(data.downloadUrl, forceUpdate);
                    // The download uses its own client with 15-second connect, read and write
                    // timeouts. The progress manager is attached to that client's builder, so this
                    // call reports to the listener registered by downloadApk, and
                    // ApkDownloadCallback handles the finished download.
                    final Request request = new Request.Builder()
                            .url(data.downloadUrl)
                            .build();
                    final DownloadProgressManager progressManager = DownloadProgressManager.getInstance();
                    final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(15, TimeUnit.SECONDS);
                    builder.readTimeout(15, TimeUnit.SECONDS);
                    builder.writeTimeout(15, TimeUnit.SECONDS);
                    progressManager.attach(builder);

                    final OkHttpClient client = builder.build();
                    client.newCall(request).enqueue(new ApkDownloadCallback(this, data));
                });

        upgradeDialog.setOnCancelListener(dialog -> onUpgradeCancelled());
    }


    /**
     * The first call, made while the upgrade dialog is null or showing, no check has been
     * requested yet and the channel is not googleplay, starts the upgrade check and returns
     * without the service. A later call, or any call on the googleplay channel, starts
     * HeartMessageService for a logged-in user.
     */
    public void showMainDialog() {
        if ((upgradeDialog == null || upgradeDialog.isShowing()) && !isShowUpData && !"googleplay".equalsIgnoreCase(AppUtils.getChannel(this))) {
            fetchUpgradeInfo();
            return;
        }

        if (UserPrefs.isLoggedIn()) {

            Intent heartIntent = new Intent(this, HeartMessageService.class);
            startService(heartIntent);
        }
    }

    /**
     * Sends a JSON body with gLocation, type "2" and promType [1, 2, 3] for the current location
     * and skips the request when logged out; MainPromoCallback handles the result.
     */
    final void requestPromotions() {
        if (!UserPrefs.isLoggedIn()) {
            return;
        }

        Map<String, Object> params = new HashMap<>(16);
        params.put("gLocation", AppCache.getCurrentLocationId());
        params.put("type", "2");

        final List<Integer> promTypes = new ArrayList<>();
        promTypes.add(1);
        promTypes.add(2);
        promTypes.add(3);
        params.put("promType", promTypes);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(params));
        ApiClient.getInstance()
                .fetchPromoList(requestBody)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new MainPromoCallback(this));
    }


    final void onUpgradeCancelled() {
        showMainAcDialog();
    }


    private void reportRedDotRead(String gppLocation, String tab) {
    }

    public void getRedDotMessageNotice(String gppLocation, String type) {
        ApiClient.getInstance().fetchRedDotMessage(gppLocation, type)
                .compose(RxTransformers.bindUntilDestroy(MainActivity.this))
                .subscribe(new RedDotCallback(MainActivity.this, type));
    }


    /**
     * Tags map to indexes 0 to 3 (restaurant, order, discovery, mine). When
     * SharedState.selectedIndex is 1, the home tab uses OnlineFragment under the tag
     * "restuarantTabonLine"; otherwise it uses RestaurantFragment under "restuarantTab", so both
     * variants can exist in the manager at the same time. A fragment found by its tag is reused,
     * and a new one is made only when the lookup fails.
     */
    public void switchFragment(String tabTag) {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            Fragment targetFragment;
            if (TextUtils.equals("restuarantTab", tabTag) && SharedState.selectedIndex == 1) {
                targetFragment = supportFragmentManager.findFragmentByTag(tabTag + "onLine");
            } else {
                targetFragment = supportFragmentManager.findFragmentByTag(tabTag);
            }
            currentTab = tabTag;
            int index = -1;
            switch (tabTag) {
                case "restuarantTab":
                    index = 0;
                    break;
                case "orderTab":
                    index = 1;
                    break;
                case "discoverTab":
                    index = 2;
                    break;
                case "mineTab":
                    index = 3;
                    break;
                default:
                    break;
            }
            if (targetFragment == null) {
                switch (index) {
                    case 0:
                        if (SharedState.selectedIndex == 1) {
                            targetFragment = OnlineFragment.newInstance();
                        } else {
                            targetFragment = RestaurantFragment.newInstance();
                        }
                        break;

                    case 1:
                        targetFragment = NewOrderFragment.newInstance();
                        break;
                    case 2:
                        targetFragment = DiscoveryFragment.newInstance();
                        break;
                    case 3:
                        targetFragment = MineFragment.newInstance();
                        MobclickAgent.onEvent(getApplicationContext(), "MinePage");
                        break;
                    default:
                        break;
                }
            }
            // The icon animates even when the tab is already showing, because the early return
            // comes after this, and currentTab has already been set by then.
            startTabAnimation(tabTag);
            if (currentFragment == targetFragment) {
                return;
            }
            if (currentFragment != null) {
                // Fragments are hidden rather than removed, so each keeps its view and state.
                // commitAllowingStateLoss lets a switch go through after the state has been saved,
                // but that change can be lost on restore.
                if (targetFragment.isAdded()) {
                    // 如果目标Fragment已经添加过了，就隐藏当前Fragment显示目标Fragment
                    ft.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
                } else {
                    if (TextUtils.equals("restuarantTab", tabTag) && SharedState.selectedIndex == 1) {
                        ft.hide(currentFragment).add(R.id.content, targetFragment, tabTag + "onLine").commitAllowingStateLoss();
                    } else {
                        ft.hide(currentFragment).add(R.id.content, targetFragment, tabTag).commitAllowingStateLoss();
                    }
                }
            } else {
                if (targetFragment.isAdded()) {
                    ft.show(targetFragment).commitAllowingStateLoss();
                } else {
                    if (TextUtils.equals("restuarantTab", tabTag) && SharedState.selectedIndex == 1) {
                        ft.add(R.id.content, targetFragment, tabTag + "onLine").commitAllowingStateLoss();
                    } else {
                        ft.add(R.id.content, targetFragment, tabTag).commitAllowingStateLoss();
                    }
                }
            }
            // Recorded after the commit is queued, so the next switch hides this fragment.
            currentFragment = targetFragment;
            refreshTaoBao();
        } catch (Exception e) {
        }
    }

    /**
     * clearCheck comes first, so setChecked changes state even when that button was already
     * checked; an unknown name leaves no button checked at all.
     */
    public void switchTab(String tabName) {
        rdgTab.clearCheck();
        int index = -1;
        switch (tabName) {
            case "restuarantTab":
                index = 0;
                break;
            case "orderTab":
                index = 1;
                break;
            case "discoverTab":
                index = 2;
                break;

            case "mineTab":
                index = 3;
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                rdRestaurant.setChecked(true);
                break;
            case 1:
                rdOrder.setChecked(true);
                break;
            case 2:
                rdDiscovery.setChecked(true);
                break;
            case 3:
                rdMine.setChecked(true);
                break;
            default:
                break;
        }
    }


    /**
     * With saved state, the tab is read from the bundle key currentTab and switched to when it is
     * present. On a fresh start, the order fragment is added hidden under "orderTab" so
     * switchFragment finds it by tag later, and the home variant is added and made current using
     * the same tag scheme as switchFragment.
     */
    private void initFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {

            currentTab = savedInstanceState.getString("currentTab");
            if (!TextUtils.isEmpty(currentTab)) {
                switchFragment(currentTab);
            }
        } else {
            Fragment fragment1;
            NewOrderFragment orderFragment = NewOrderFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content, orderFragment, "orderTab").hide(orderFragment).commitAllowingStateLoss();

            String tabTag = currentTab;
            if (SharedState.selectedIndex == 1) {
                tabTag = tabTag + "onLine";
                fragment1 = OnlineFragment.newInstance();
            } else {
                fragment1 = RestaurantFragment.newInstance();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment1, tabTag).commit();
            currentFragment = fragment1;

        }
    }

    final void showBadgeView(BadgeView badgeView) {
        badgeView.show();
    }

    final void hideBadgeView(BadgeView badgeView) {
        badgeView.hide();
    }

    /**
     * Loads main_tab_icon_scale anew on each call and plays it on the button for the tag; an
     * unknown tag plays nothing.
     */
    private void startTabAnimation(String tabTag) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.main_tab_icon_scale);
        int index = -1;
        switch (tabTag) {
            case "restuarantTab":
                index = 0;
                break;
            case "orderTab":
                index = 1;
                break;

            case "discoverTab":
                index = 2;
                break;
            case "mineTab":
                index = 3;
                break;
            default:
                break;
        }
        switch (index) {

            case 0:

                rdRestaurant.startAnimation(animation);
                break;
            case 1:
                rdOrder.startAnimation(animation);
                break;
            case 2:
                rdDiscovery.startAnimation(animation);
                break;
            case 3:
                rdMine.startAnimation(animation);
                break;
            default:
                break;
        }
    }

    /**
     * Each dot measures 8 by 8 and is centred on its tab's image view; onActivityCreate hides both
     * right after this.
     */
    private void initBadgeViews() {
        bottomRedDot_Discovery = new BadgeView(this);
        bottomRedDot_Discovery.setBadgeViewLayoutParams(8, 8, Gravity.CENTER);
        bottomRedDot_Discovery.setTargetView(ivBadgeViewDiscovery);

        bottomRedDot_Mine = new BadgeView(this);
        bottomRedDot_Mine.setBadgeViewLayoutParams(8, 8, Gravity.CENTER);
        bottomRedDot_Mine.setTargetView(ivBadgeViewMine);

    }

    /**
     * Prepares a horizontal progress dialog that can be cancelled with Back only for an optional
     * update, then registers a MainDownloadListener under the URL in the shared progress manager.
     */
    private void downloadApk(String url, boolean forceUpdate) {
        downDialog = new ProgressDialog(this);
        downDialog.setTitle(getString(R.string.download_update_title));
        if (forceUpdate) {
            downDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        } else {
            downDialog.setCancelable(true);
        }
        downDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        downDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        downloadUrl = url;
        downloadListener = new MainDownloadListener(this);
        DownloadProgressManager.getInstance().addListener(url, downloadListener);
    }
}
