package com.lanvito.takeoutfood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lanvito.takeoutfood.server.BackendServer;
import com.lanvito.takeoutfood.utils.SpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app the way a user does: from the manifest's launcher, against the backend stand-in,
 * driving the real screens. Starts the stand-in once, points Base_url at it, and follows the
 * activities the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    private static String baseUrl;
    private static BackendServer server;
    protected Application app;
    protected final java.util.Map<ActivityController<? extends Activity>, String> state = new java.util.LinkedHashMap<>();

    /** The stand-in of the running test: a new one, with the seed data, for every test. */
    protected static synchronized String backend() throws Exception {
        if (baseUrl == null) {
            server = BackendServer.start();
            String url = server.url();
            baseUrl = url.endsWith("/") ? url : url + "/";
        }
        return baseUrl;
    }

    /** The running test's stand-in itself (issued codes, state). */
    protected static synchronized BackendServer server() throws Exception {
        backend();
        return server;
    }

    @org.junit.After
    public void stopBackend() {
        io.reactivex.plugins.RxJavaPlugins.setOnObservableSubscribe(null);
        // The process ends: its timers (heartbeat, countdowns) stop with it.
        io.reactivex.schedulers.Schedulers.shutdown();
        synchronized (AppTestBase.class) {
            if (server != null) server.stop();
            server = null;
            baseUrl = null;
        }
    }

    @Before
    public void pointAtBackend() throws Exception {
        // Each test is a new process: no default EventBus yet, no cached city or location.
        io.reactivex.schedulers.Schedulers.start();
        // Counted per test: a late answer to an earlier test's request counts down that test's count, not this one's.
        unanswered = new java.util.concurrent.atomic.AtomicInteger();
        waiting = new java.util.concurrent.ConcurrentHashMap<>();
        io.reactivex.plugins.RxJavaPlugins.setOnObservableSubscribe(AppTestBase::counted);
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        clearStatics(com.lanvito.takeoutfood.utils.AppCache.class, com.lanvito.takeoutfood.utils.CityManager.class,
                com.lanvito.takeoutfood.utils.LoginManager.class, com.lanvito.takeoutfood.utils.PromotionCalculator.class,
                com.lanvito.takeoutfood.utils.PoiSearchManager.class);
        for (String shared : new String[] {"selectedIndex", "selectedId", "selectedType"}) {
            setStatic(com.lanvito.takeoutfood.utils.SharedState.class, shared, 0);
        }
        setStatic(com.lanvito.takeoutfood.utils.SharedState.class, "selectedName", null);
        // The application's map of when each place's city was last checked (a new process has none).
        com.lanvito.takeoutfood.LanvitoApplication.timestamps.clear();
        clearStatics(com.lanvito.takeoutfood.ui.activity.MainActivity.class, com.lanvito.takeoutfood.ui.activity.AddressFromMapActivity.class,
                com.lanvito.takeoutfood.ui.fragment.tab.OrderFragment.class, com.lanvito.takeoutfood.ui.fragment.tab.BranchFragment.class);
        app = RuntimeEnvironment.getApplication();
        // A crash fails the test (the app's CrashHandler would wipe the data and restart it).
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash = e);
        SharedPreferences prefs = app.getSharedPreferences("lanvito", Context.MODE_PRIVATE);
        // SpUtils keeps the prefs of the process it first saw; each test has a fresh process.
        setStatic(SpUtils.class, "prefs", prefs);
        setStatic(com.lanvito.takeoutfood.config.AppConstants.class, "cacheDir",
                com.lanvito.takeoutfood.utils.StorageUtils.getCacheDirectory(app, "").getAbsolutePath());
        setStatic(com.lanvito.takeoutfood.config.AppConstants.class, "externalStorageDir",
                android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
        prefs.edit().putString("Base_url", backend()).commit();
        com.lanvito.takeoutfood.api.ApiClient.getInstance().resetInstance();
    }

    /**
     * From the launcher to MainActivity's first tab as a returning user: privacy already accepted,
     * location already asked today.
     */
    protected com.lanvito.takeoutfood.ui.activity.MainActivity startApp() throws Exception {
        prefs().edit().putBoolean("is_first_use", false)
                .putLong("request_permission_time", System.currentTimeMillis()).commit();
        launch(launcher());
        // The splash shows for 2.6 s: its requests (city list, settings, the map search's parameters) are answered
        // meanwhile. Moving the clock does not let real time pass, so their answers are waited for first.
        waitForAnswers();
        advance(2600);
        com.lanvito.takeoutfood.ui.activity.MainActivity main = follow(com.lanvito.takeoutfood.ui.activity.MainActivity.class);
        waitFor("the first tab", () -> main.getSupportFragmentManager().findFragmentByTag("restuarantTab") != null);
        return main;
    }

    protected static void setStatic(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Sets the static fields a class keeps across calls back to what a fresh process has. */
    protected static void clearStatics(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isFinal(m) || f.getType().isPrimitive()) continue;
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    /**
     * The device stands at this place, with location allowed: what the framework's LocationManager
     * and Geocoder report (the AMap location stand-in reads them).
     */
    protected void placeDevice(double latitude, double longitude, String city, String cityCode) {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("citycode", cityCode);
        fix.setExtras(extras);
        shadowOf(lm).simulateLocation(fix);
        android.location.Address address = new android.location.Address(java.util.Locale.getDefault());
        address.setLocality(city);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, city);
        address.setExtras(extras);
        shadowOf(new android.location.Geocoder(app)).setFromLocation(java.util.Collections.singletonList(address));
    }

    /** The stand-in's Beijing, where its seed restaurants deliver. */
    protected void placeDeviceInBeijing() {
        placeDevice(39.930876, 116.435691, "北京", "010");
    }

    /** Signs the stand-in's seed user in with phone and password, as LoginActivity does. */
    protected void signIn() throws Exception {
        java.util.Map<String, String> p = new java.util.LinkedHashMap<>();
        p.put("username", "13800138000");
        p.put("password", "123456");
        p.put("regionsCode", "86");
        final Object[] out = new Object[1];
        com.lanvito.takeoutfood.api.ApiClient.getInstance().login(p).subscribe(r -> out[0] = r, e -> out[0] = e);
        waitFor("sign-in at the stand-in", () -> out[0] != null);
        if (out[0] instanceof Throwable) throw new AssertionError("sign-in failed", (Throwable) out[0]);
        com.lanvito.takeoutfood.bean.resp.LoginResp r = (com.lanvito.takeoutfood.bean.resp.LoginResp) out[0];
        if (r.errorCode != 0) throw new AssertionError("sign-in refused: " + r.message);
        com.lanvito.takeoutfood.utils.UserPrefs.setCustomerId(r.data.customerId);
        com.lanvito.takeoutfood.utils.UserPrefs.setUserToken(r.data.token);
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("lanvito", Context.MODE_PRIVATE);
    }

    /** The launcher intent of the manifest (SplashActivity). */
    protected Intent launcher() {
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (i == null) throw new AssertionError("no launcher activity in the manifest");
        return i;
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName(), true, getClass().getClassLoader());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        settle(c);
        return (T) c.get();
    }

    /** As the system does: the new screen covers the old ones, finished ones are destroyed. */
    protected void settle(ActivityController<? extends Activity> top) {
        if (top != null) state.put(top, "resumed");
        for (java.util.Map.Entry<ActivityController<? extends Activity>, String> e : state.entrySet()) {
            ActivityController<? extends Activity> c = e.getKey();
            if (c == top || "destroyed".equals(e.getValue())) continue;
            if (c.get().isFinishing()) {
                if ("resumed".equals(e.getValue())) c.pause().stop();
                c.destroy();
                e.setValue("destroyed");
            } else if ("resumed".equals(e.getValue())) {
                c.pause().stop();
                e.setValue("stopped");
            }
        }
        idle();
    }

    /** Home button: every shown screen stops, the app is in the background. */
    protected void toBackground() {
        settle(null);
    }

    /** Back to the app: the given screen restarts. */
    protected void toForeground(Activity a) {
        for (java.util.Map.Entry<ActivityController<? extends Activity>, String> e : state.entrySet()) {
            if (e.getKey().get() == a && "stopped".equals(e.getValue())) {
                e.getKey().restart().resume();
                e.setValue("resumed");
            }
        }
        idle();
    }

    /** Hands a running screen an intent it is started with again (a singleTask screen's onNewIntent). */
    protected void deliver(Activity a, Intent i) {
        for (ActivityController<? extends Activity> c : state.keySet()) {
            if (c.get() == a) {
                c.newIntent(i);
                idle();
                return;
            }
        }
        throw new AssertionError("not a running screen: " + a);
    }

    /** A device with WeChat on it, as its SDK checks for it: the package com.tencent.mm signed with WeChat's certificate. */
    protected void installWeChat() throws Exception {
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) cert.get(null))};
        // WeChat names the screen that takes payments in its own manifest; the SDK reads it from there.
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new android.os.Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** Test only: WeChat's answer when a payment ends (0 paid, -2 cancelled), handed to the app's WXPayEntryActivity as its SDK hands it. */
    protected com.lanvito.takeoutfood.wxapi.WXPayEntryActivity answerFromWeChat(int errCode, String prepayId) throws Exception {
        com.lanvito.takeoutfood.wxapi.WXPayEntryActivity entry = launch(new Intent(app, com.lanvito.takeoutfood.wxapi.WXPayEntryActivity.class));
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        entry.onResp(resp);
        return entry;
    }

    /** Starts the activity of this class that the app asked for, as the system would. */
    protected <T extends Activity> T follow(Class<T> expected) throws Exception {
        Intent next = startedOf(expected);
        if (next == null) throw new AssertionError("the app did not start " + expected.getSimpleName());
        return launch(next);
    }

    /** The most recent activity start the app asked for, or null; consumes it. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static volatile Throwable crash;

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        checkCrash();
    }

    private static void checkCrash() {
        Throwable c = crash;
        if (c != null) {
            crash = null;
            throw new AssertionError("the app crashed", c);
        }
    }

    /** Requests to the stand-in whose subscriber (the app's callback) has not had its answer on the main thread yet. */
    private static volatile java.util.concurrent.atomic.AtomicInteger unanswered = new java.util.concurrent.atomic.AtomicInteger();
    /** Those requests' subscribers, by the class that waits (shown when a wait times out). */
    private static volatile java.util.Map<Object, String> waiting = new java.util.concurrent.ConcurrentHashMap<>();

    /** Runs the main looper until every request made so far has been answered (a screen's loads have all landed). */
    protected static void waitForAnswers() throws InterruptedException {
        waitFor("the app's requests to be answered", () -> unanswered.get() == 0);
    }

    /** Counts a subscriber at the end of a chain that starts with a Retrofit call, until it ends or is disposed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static io.reactivex.Observer counted(io.reactivex.Observable chain, io.reactivex.Observer subscriber) {
        String inner = subscriber.getClass().getName();
        if (inner.startsWith("io.reactivex.internal.operators.") || inner.startsWith("retrofit2.")) return subscriber;
        io.reactivex.ObservableSource root = chain;
        while (root instanceof io.reactivex.internal.fuseable.HasUpstreamObservableSource) {
            root = ((io.reactivex.internal.fuseable.HasUpstreamObservableSource) root).source();
        }
        if (!root.getClass().getName().startsWith("retrofit2.")) return subscriber;
        java.util.concurrent.atomic.AtomicInteger count = unanswered;
        java.util.Map<Object, String> owners = waiting;
        count.incrementAndGet();
        Object key = new Object();
        owners.put(key, inner.substring(inner.lastIndexOf('.') + 1));
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        Runnable answered = () -> {
            if (done.compareAndSet(false, true)) {
                owners.remove(key);
                count.decrementAndGet();
            }
        };
        return new io.reactivex.Observer() {
            @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
                subscriber.onSubscribe(new io.reactivex.disposables.Disposable() {
                    @Override public void dispose() {
                        d.dispose();
                        answered.run();
                    }

                    @Override public boolean isDisposed() {
                        return d.isDisposed();
                    }
                });
            }

            @Override public void onNext(Object t) {
                subscriber.onNext(t);
            }

            @Override public void onError(Throwable e) {
                try {
                    subscriber.onError(e);
                } finally {
                    answered.run();
                }
            }

            @Override public void onComplete() {
                try {
                    subscriber.onComplete();
                } finally {
                    answered.run();
                }
            }
        };
    }

    /** Moves the main looper's clock on, running what falls due (the app's timers). */
    protected static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        checkCrash();
    }

    /** Lets the stand-in answer: runs the main looper until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " (unanswered: " + waiting.values() + "; " + pendingStart() + ")");
            Thread.sleep(20);
        }
    }

    /** The activity start the app asked for that no one has followed yet, for a timeout's message. */
    private static String pendingStart() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Duration due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        String timer = due.isZero() ? "no main-thread timer pending" : "a main-thread timer due in "
                + (due.toMillis() - android.os.SystemClock.uptimeMillis()) + " ms (waitFor does not move the clock: advance())";
        return (next == null || next.getComponent() == null ? "no screen asked for" : "asked for " + next.getComponent().getShortClassName()) + "; " + timer;
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id) + " in " + a);
        click(v);
    }

    protected static void click(View v) {
        if (!v.isShown() || !v.isEnabled()) throw new AssertionError("cannot click " + v);
        v.performClick();
        idle();
    }

    /** Consumes the app's activity starts until one of the given class, and returns it (null if none). */
    protected Intent startedOf(Class<?> cls) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** Runs the main looper until the stand-in answers the call (ApiClient delivers on the main thread). */
    protected static <T> T await(io.reactivex.Observable<T> call) throws Exception {
        java.util.concurrent.atomic.AtomicReference<Object> out = new java.util.concurrent.atomic.AtomicReference<>();
        call.subscribe(out::set, out::set);
        waitFor("the stand-in", () -> out.get() != null);
        if (out.get() instanceof Throwable) throw new AssertionError("request failed", (Throwable) out.get());
        @SuppressWarnings("unchecked") T t = (T) out.get();
        return t;
    }

    /** The first shown text view under v whose text contains s, or null. */
    protected static View find(View v, String s) {
        if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).getText().toString().contains(s)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view of this id in the newest window that has one (popups and dialogs included). */
    public static View inWindows(int id) {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            java.util.List<?> views = (java.util.List<?>) f.get(global);
            for (int i = views.size() - 1; i >= 0; i--) {
                View v = ((View) views.get(i)).findViewById(id);
                if (v != null) return v;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The showing dialog that holds the view with this id, or null while none does. */
    protected static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** The showing dialog of this screen that holds the view with this id, or null while none does. */
    protected static Dialog dialogWith(Activity owner, int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null && shownBy(d, owner)) return d;
        }
        return null;
    }

    private static boolean shownBy(Dialog d, Activity owner) {
        for (Context c = d.getContext(); c != null; c = c instanceof android.content.ContextWrapper ? ((android.content.ContextWrapper) c).getBaseContext() : null) {
            if (c == owner) return true;
        }
        return false;
    }

    /** The showing dialog that shows this text, or null while none does. */
    protected static Dialog dialogShowing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    /**
     * The dialog shown last. MainActivity's upgrade prompt (R.id.tv_upgrade) may show at any time after
     * startApp(): there, find a dialog with dialogWith(R.id.a_view_of_it).
     */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Goes through a web page the app opened, as a user would: the stand-in serves the page (by its path,
     * with the app's query and the form fields typed on it) and answers where the page ends; that address
     * is handed to the app's web client, which routes the app's own return URL. Returns the web screen.
     */
    protected com.lanvito.takeoutfood.ui.LanvitoWebViewActivity throughPage(Intent web, String form) throws Exception {
        android.net.Uri page = android.net.Uri.parse(web.getStringExtra("loadUrl"));
        java.net.URL url = new java.net.URL(backend() + page.getPath().substring(1) + "?" + page.getEncodedQuery() + form);
        String body;
        try (java.io.InputStream in = url.openStream()) {
            body = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        return endsOn(web, com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("location").getAsString());
    }

    /** The web screen of the page, and the page ending on this address, which the app's web client routes. */
    protected com.lanvito.takeoutfood.ui.LanvitoWebViewActivity endsOn(Intent web, String location) throws Exception {
        com.lanvito.takeoutfood.ui.LanvitoWebViewActivity screen = launch(web);
        android.webkit.WebView view = findWebView(screen.getWindow().getDecorView());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, location);
        idle();
        return screen;
    }

    /** The web view under v (the X5 web view runs on the system WebView inside it). */
    protected static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Saves what the window shows as target/screens/NAME.png. */
    protected static File screenshot(Activity a, String name) throws Exception {
        return screenshot(a.getWindow().getDecorView(), name);
    }

    protected static File screenshot(Dialog d, String name) throws Exception {
        return screenshot(d.getWindow().getDecorView(), name);
    }

    /** The screen as the user sees it with a dialog open: the activity, dimmed, the dialog on top. */
    protected static File screenshot(Activity host, Dialog d, String name) throws Exception {
        advance(400);
        View screen = host.getWindow().getDecorView();
        int w = screen.getWidth(), h = screen.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.jumpDrawablesToCurrentState();
        screen.draw(canvas);
        canvas.drawColor(0x99000000);
        View dialog = d.getWindow().getDecorView();
        dialog.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
        dialog.jumpDrawablesToCurrentState();
        canvas.translate((w - dialog.getMeasuredWidth()) / 2f, (h - dialog.getMeasuredHeight()) / 2f);
        dialog.draw(canvas);
        return save(bitmap, name);
    }

    protected static File screenshot(View v, String name) throws Exception {
        advance(400); // lets running view animations (e.g. a radio button's check) end
        int w = v.getWidth(), h = v.getHeight();
        if (w == 0 || h == 0) {
            android.util.DisplayMetrics dm = v.getResources().getDisplayMetrics();
            v.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            w = v.getWidth();
            h = v.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        v.jumpDrawablesToCurrentState(); // state animations (checked, pressed) are drawn at their end
        v.draw(new Canvas(bitmap));
        return save(bitmap, name);
    }

    /** target/screens, beside the build's test-classes (so -DbuildDir=target-x gives target-x/screens). */
    private static String screensDir() {
        try {
            java.net.URL here = AppTestBase.class.getResource("AppTestBase.class");
            if (here != null && "file".equals(here.getProtocol())) {
                File f = new File(here.toURI());
                while (f != null && !f.getName().equals("test-classes")) f = f.getParentFile();
                if (f != null) return new File(f.getParentFile(), "screens").getPath();
            }
        } catch (Exception ignored) {
            // the default below
        }
        return "target/screens";
    }

    private static File save(Bitmap bitmap, String name) throws Exception {
        File dir = new File(System.getProperty("screens.dir", screensDir()));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream fo = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);
        }
        return out;
    }
}
