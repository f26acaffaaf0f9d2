/*
 * Application class that prepares the process: it applies the saved locale to the base context,
 * then in onCreate starts crash handling, screen adaptation, location tracking, logging, the
 * indexed default EventBus and LoadSir, and registers itself for activity lifecycle callbacks. The
 * lifecycle callbacks count started activities to tell when the app leaves and returns to the
 * foreground, ignoring configuration changes. Leaving starts a ten-minute interval timer that
 * marks data stale; returning posts a refresh event if data was marked and, on every return after
 * the first start, may open a launch advertisement chosen from cached ad data.
 */
package com.lanvito.takeoutfood;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.bean.Image;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.LaunchAdListResp;
import com.lanvito.takeoutfood.ui.activity.LaunchAdvertiseActivity;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.DateUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CrashHandler;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoMoviesOrderCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

public class LanvitoApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Starts true so the very first foreground entry after launch skips the launch ad; cleared on
     * that entry.
     */
    private boolean firstStart = true;
    /**
     * Started minus stopped activities; 0 means no activity is visible. StoragePathListener reads
     * it to decide whether to act.
     */
    int activeActivityCount;
    /**
     * Every created and not yet destroyed activity, in creation order.
     */
    public static LinkedList<Activity> activityStack; //存放activity的栈
    public static HashMap<String, Long> timestamps = new LinkedHashMap<>();
    Activity currentActivity;
    /**
     * Set in attachBaseContext to the base context as passed in, before locale wrapping; null
     * until that runs.
     */
    private static Context appContext;
    private LocationHelper locationHelper;
    /**
     * Interval subscription that runs only while the app is in the background; disposed and set to
     * null on return.
     */
    private Disposable refreshTimer;
    /**
     * Set by the timer after at least ten minutes in the background; consumed by
     * dispatchPendingRefresh.
     */
    private boolean needRefresh;
    /**
     * Whether the last stopped activity was stopping for a configuration change such as rotation;
     * lets that stop and the next start of the recreated activity skip background and foreground
     * handling.
     */
    private boolean isChangingConfig;

    /**
     * Registers the page state callbacks once per process; screens using LoadSir start in the
     * loading state.
     */
    private void initLoadSir(){
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())//加载
                .addCallback(new NoNetworkCallback())//无网络
                .addCallback(new ErrorCallback())//错误
                .addCallback(new NoMoviesOrderCallback())//订单的空引导页
                .setDefaultCallback(LoadingCallback.class)//设置默认加载状态页
                .commit();
    }
    /**
     * The adapter is tagged AppLogger, but because its isLoggable is always false it prints
     * nothing.
     */
    private void initLogger() {
        PrettyFormatStrategy.Builder formatBuilder = PrettyFormatStrategy.newBuilder();
        formatBuilder.tag("AppLogger");
        ApplicationInitCallback callback = new ApplicationInitCallback(this, formatBuilder.build());
        Logger.addLogAdapter(callback);
    }

    /**
     * A stored time of 0 means no background time was ever saved, so nothing is cleared; otherwise
     * both saved background strings are emptied once the saved time falls on a day other than
     * today.
     */
    private void clearExpiredBackground() {
        Date dateacquisition2 = new Date(System.currentTimeMillis());
        Date dateacquisition1 = new Date(SpUtils.getLong("sp_ac_pic_time"));
        if (SpUtils.getLong("sp_ac_pic_time") != 0) {
            if (!DateUtils.isSameDayDate(dateacquisition2, dateacquisition1)) {
                SpUtils.putString("current_show_bg", "");
                SpUtils.putString("current_show_btime", "");
            }
        }
    }

    /**
     * Runs before onCreate; the saved locale is applied here so resource lookups through this
     * application already use it.
     */
    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(this);
        appContext = base;
        Locale locale = LocaleUtils.getSavedLocale(base);
        Context wrappedContext = wrapContextWithLocale(base, locale);
        LocaleUtils.setAppLocale(wrappedContext, locale);
        super.attachBaseContext(wrappedContext);

    }

    protected void initLocationListener() {
        locationHelper.setListener(new StoragePathListener(this));
    }

    /**
     * The first tick comes after ten minutes, so a stay in the background shorter than that never
     * sets needRefresh; ticks are observed on the main thread, where needRefresh is also read.
     */
    public void startRefreshTimer() {
        refreshTimer = Observable.interval(10, TimeUnit.MINUTES, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    needRefresh = true;
                });
    }

    /**
     * Posts at most one refresh event per return however many ticks fired, then stops the timer.
     * On first start the flag is false and no timer exists, so nothing happens.
     */
    public void dispatchPendingRefresh() {
        if (needRefresh) {
            EventBus.getDefault().post(new MessageEvent("refresh_main_data_andlocation"));
            needRefresh = false;
        }
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            refreshTimer.dispose();
            refreshTimer = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Going from 0 to 1 marks a return to the foreground. Example: pressing home stops the
        // last activity (count 0, timer starts); reopening starts it again (count 1), so the ad
        // check runs and any pending refresh is posted. After a rotation isChangingConfig is still
        // true from the stop, so both are skipped.
        activeActivityCount++;
        Log.d("mFinalCount",activeActivityCount+"----这个值");
        if (activeActivityCount == 1 && !isChangingConfig) {
            if (!firstStart) {
                showLaunchAd();
            }
            firstStart = false;
            dispatchPendingRefresh();
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeActivityCount--;
        // Recorded before the check below and kept until the next start, which reads it.
        isChangingConfig = activity.isChangingConfigurations();
        if (activeActivityCount == 0 && !isChangingConfig) {
            startRefreshTimer();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
        MultiDex.install(this);
        // From Android P, processes may not share a WebView data directory, so any secondary
        // process gets a suffix named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        AutoSize.initCompatMultiProcess(this);
        locationHelper = LocationHelper.getInstance(this);
        locationHelper.start();
        initLocationListener();
        initLogger();
        // Created before registerActivityLifecycleCallbacks below, so onActivityCreated never sees
        // null.
        activityStack = new LinkedList<>();
        AutoSizeConfig.getInstance().setCustomFragment(false).setOnAdaptListener(new AutoSizeAdaptListener(this));
        clearExpiredBackground();

        // installDefaultEventBus throws if EventBus.getDefault() has already created the default
        // instance, so nothing may post or register on EventBus before this point.
        EventBusBuilder eventBusBuilder = EventBus.builder();
        eventBusBuilder.addIndex(new EventBusSubscriberIndex());
        eventBusBuilder.installDefaultEventBus();
        UMConfigure.preInit(this, null, null);
        registerActivityLifecycleCallbacks(this);
        // Incremented once per process creation, not per return to the foreground.
        SpUtils.putInt("openTotalNumber",
                SpUtils.getInt("openTotalNumber")+1);
        // Filter, sort and landmark are reset on each process start, so they last for a single run
        // only.
        SpUtils.putString("restaurantFilter","");
        SpUtils.putString("restaurantSort","");
        AppCache.setCurrentLandmark(null);
        initLoadSir();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Only the first ad whose date range includes now is considered; the method returns after it
     * whether or not it is shown, so later ads are never tried. It is shown only when its
     * frequency is 3 and shouldShowAd passes, using the picture of its first image.
     */
    public void showLaunchAd() {
        String liskdo = SpUtils.getStringOrEmpty("launchAdvertiseUrls");
        List<LaunchAdListResp.Data> datas = JsonUtils.fromJson2(liskdo, new LaunchAdListType(this).getType());
        if (LocaleUtils.isEmptyList(datas)) return;
        for (int i = 0; i < datas.size(); i++) {
            if (DateHelper.isWithinDateRange(
                    datas.get(i).dateStart,
                    datas.get(i).dateEnd)
            ) {
                if (datas.get(i).frequency == 3 && shouldShowAd(
                        datas.get(i),
                        datas.get(i).frequency,
                        datas.get(i).images,
                        datas))
                {
                    Intent intent = new Intent(this, LaunchAdvertiseActivity.class);
                    intent.putExtra("isBackCheckIn", true);
                    intent.putExtra("BackCheckInUrl", datas.get(i).images.get(0).picture);
                    // Required because the activity is started from the application context, which
                    // has no task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                return;
            }
        }

    }

    /**
     * Below KitKat the context comes back unchanged, so the locale is not applied there; from N
     * the default LocaleList is also replaced for the whole process.
     */
    public static Context wrapContextWithLocale(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0+ 直接修改 Configuration 的 locales
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context = context.createConfigurationContext(config);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4+ 用 Configuration.setLocale(Locale)
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        }
        return context;
    }

    /**
     * Matches the running process entry whose pid equals this process's; returns null when the
     * context is null or no entry matches.
     */
    public String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * Repeats the frequency and date checks made by showLaunchAd and also requires at least one
     * image. Without a positive hours interval or a recorded last show time, the ad is allowed.
     */
    private boolean shouldShowAd(LaunchAdListResp.Data ad, int fre, List<Image> images, List<LaunchAdListResp.Data> datas) {
        if (fre != 3 || LocaleUtils.isEmptyList(images)) return false;

        // 检查日期有效,只显示日期期间的广告
        if (!DateHelper.isWithinDateRange(
                ad.dateStart,
                ad.dateEnd
        )) {
            return false;
        }

        // 检查时间间隔, 当天已经显示后，下个广告间隔多少小时再显示
        if (ad.hours > 0 && ad.lastShowTime > 0) {
            Date nowTime = DateHelper.parseDateTime(DateHelper.formatTimestamp(System.currentTimeMillis()));
            Date lastTime = DateHelper.parseDateTime(DateHelper.formatTimestamp(ad.lastShowTime));
            long diffTime = nowTime.getTime() - lastTime.getTime();
            Long dayDiff = diffTime / (1000 * 60 * 60 * 24);
            // Hours are counted over the whole elapsed time, so 27 elapsed hours give hourF 27,
            // and with hours 5 the ad is shown.
            long hourF = diffTime / (1000 * 60 * 60);
            // Integer division rounds down, so 4 hours 59 minutes gives hourF 4 and, with hours 5,
            // the ad is not shown yet.
            if (hourF < ad.hours) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }
}
