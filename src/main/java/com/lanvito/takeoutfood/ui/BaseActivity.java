/*
 * Base for the app's activities: it wraps the base context with the saved locale, fixes portrait
 * orientation, inflates the subclass layout, binds views and then calls onActivityCreate, and
 * undoes the binding, dialog and handler in onDestroy. Subclasses supply the layout id and
 * creation hook. They may set mBaseLoadService to get the loading, success, no-network and error
 * states, and may override handleMessage to receive messages posted to mHandler. It also keeps at
 * most one loading dialog and re-requests a denied storage permission once.
 */
package com.lanvito.takeoutfood.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ScreenUtils2;
import com.lanvito.takeoutfood.utils.SharedState;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.WeakHandler;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loadingdialog.SpotsDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 我们可以把不同方面的常用代码（比如设置标题栏等）放在基类中统一处理， 这样子类可以专注于自身业务功能的开发。
 */
public abstract class BaseActivity extends RxAppCompatActivity implements NetErrorListener, Callback.OnReloadListener {
    /**
     * Nothing in this class assigns it, and every show method below does nothing while it is null.
     */
    public LoadService mBaseLoadService;
    private View loadingView;
    private FrameLayout content;
    protected BaseActivity.ActivityHandler mHandler;
    protected SpotsDialog loadingSpotsDialog;

    private Unbinder unBind;

    /**
     * Limits the storage permission re-request in onRequestPermissionsResult to once per activity
     * instance.
     */
    private boolean storagePermissionRetried;

    /**
     * Reads the current theme's window attributes through the platform's internal Window styleable
     * and asks ActivityInfo.isTranslucentOrFloating about them by reflection. Any failure along
     * the way is printed and the method returns false, treating the window as opaque.
     */
    private boolean isWindowTranslucent() {
        boolean result = false;
        try {
            int[] styleable = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray a = obtainStyledAttributes(styleable);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class
            );
            m.setAccessible(true);
            result = (boolean) m.invoke(null, a);
            m.setAccessible(false);
            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 布局
     */
    protected abstract int getContentViewId();


    /**
     * 获取当前语言并根据语言环境包装上下文
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping must happen here, before super.attachBaseContext, because the base context
        // cannot be replaced once it is attached.
        Locale locale = LocaleUtils.getSavedLocale(base);
        Context wrappedContext = LanvitoApplication.wrapContextWithLocale(base, locale);

        LocaleUtils.setAppLocale(wrappedContext, locale);
        super.attachBaseContext(wrappedContext);
    }


    /**
     * Activity被创建
     */
    protected abstract void onActivityCreate(Bundle savedInstanceState);

    /**
     * Called by ActivityHandler for each message posted to mHandler; the default ignores it.
     */
    protected void handleMessage(BaseActivity baseActivity, Message message) {
    }

    @Override
    public Resources getResources() {

        // runOnUiThread runs the task at once when called on the main thread and posts it
        // otherwise. As a result, every resource lookup, including those made by the framework,
        // triggers an ActivityDensityTask.
        runOnUiThread(new ActivityDensityTask(this));

        return super.getResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler exists before onActivityCreate, so subclasses can post to it there. Android
        // 8.0 rejects a fixed orientation request from a translucent or floating activity, so on
        // that release such windows keep their theme's orientation and all others are locked to
        // portrait.
        mHandler = new BaseActivity.ActivityHandler(this);

        /**
         * 兼容Android 8.0
         */
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            //Oreo 透明背景主题下不设置方向
        } else {
            //所有竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The layout is set before ButterKnife.bind, which needs the views to exist. Binding comes
        // before onActivityCreate so the subclass sees bound fields.
        setContentView(getContentViewId());
        unBind = ButterKnife.bind(this);
        /**
         * Activity被创建
         */
        onActivityCreate(savedInstanceState);
        // Runs after onActivityCreate, so it acts on the layout as the subclass left it.
        ScreenUtils2.setupScreen(this);

        // 应用状态栏内边距
        TitleBarUtils.applyStatusBarPadding(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unbinding releases the bound views. Removing every callback and message from mHandler
        // and then nulling it keeps queued messages from reaching handleMessage after destruction.
        super.onDestroy();
        if (unBind != null) {
            unBind.unbind();
            unBind = null;
        }
        KeyboardUtils.hideKeyboardFromActivity(this);
        dismissLoading();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onBackPressed() {
        // peekDecorView returns null if the window has no decor yet, in which case there is no
        // keyboard to hide.
        View view = BaseActivity.this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // Image loads for this activity are paused while it is not in the foreground and resumed
        // in onResume.
        Glide.with(this).pauseRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        Glide.with(this).resumeRequests();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A granted request 902 or 123 opens the image share dialog for SharedState.selectedName
        // when that name is non-empty. An empty result array, which the platform delivers when a
        // request is interrupted, counts as not granted.
        if (requestCode == 902) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!TextUtils.isEmpty(SharedState.selectedName)) {
                    DialogUtils.showImageShareDialog(this, SharedState.selectedName);
                }
            }
        }

        // Denial of request 123 re-requests the same storage permission with the same code once,
        // when the system would still show the prompt, so its result returns here again.
        if (requestCode == 123) {
            // 存储权限被拒绝时再次申请
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED
                    && !storagePermissionRetried
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The flag is set before re-requesting, so a second denial falls through without
                // asking again. shouldShowRequestPermissionRationale is false once the user chose
                // not to be asked again, which also skips the retry.
                storagePermissionRetried = true;
                String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissionArray, 123);
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!TextUtils.isEmpty(SharedState.selectedName)) {
                    DialogUtils.showImageShareDialog(this, SharedState.selectedName);
                }
            }
        }
    }

    public void showSuccess() {
        // Skipped once the activity is finishing or destroyed, so no state is shown on a dead
        // layout; the other show methods repeat this guard.
        if (!isFinishing() && !isDestroyed()) {
            if (null != mBaseLoadService) {
                mBaseLoadService.showCallback(SuccessCallback.class);
            }
        }
    }

    public void showLoading() {
        if (!isFinishing() && !isDestroyed()) {
            if (null != mBaseLoadService) {
                mBaseLoadService.showCallback(LoadingCallback.class);
            }
        }
    }

    @Override
    public void showNoNet() {
        if (!isFinishing() && !isDestroyed()) {
            if (null != mBaseLoadService) {
                mBaseLoadService.showCallback(NoNetworkCallback.class);
            }
        }
    }

    @Override
    public void showError() {
        if (!isFinishing() && !isDestroyed()) {
            if (null != mBaseLoadService) {
                mBaseLoadService.showCallback(ErrorCallback.class);
            }
        }
    }

    @Override
    public void onReload(View v) {
    }

    /**
     * Example: null and an empty list both give true, and a list with one element gives false.
     */
    public boolean isEmptyList(List<?> list) {
        return list == null || list.size() == 0;
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    protected void showLoadingDialog(int resStr) {
        showLoadingDialog(getString(resStr));
    }


    /**
     * show loadingDialog
     */
    protected synchronized void showLoadingDialog(String resStr) {
        // Only one loading dialog is kept: a dialog still showing is dismissed and dropped before
        // the new one is created.
        if (loadingSpotsDialog != null && loadingSpotsDialog.isShowing()) {
            dismissLoading();
            loadingSpotsDialog = null;
        }

        loadingSpotsDialog = DialogUtils.showActivityLoadingDialog(this, resStr);

        if (loadingSpotsDialog != null) {
            loadingSpotsDialog.show();
        }
    }


    /**
     * dismiss loadingDialog
     */
    public void dismissLoading() {
        // Called from onDestroy as well as by subclasses; the dialog may be null when none was
        // ever shown.
        DialogUtils.dismissSafely(loadingSpotsDialog);
    }

    /**
     * toast
     */
    public void toast(String message) {
        ToastUtils.show(message);
    }

    /**
     * toast
     */
    public void toast(int resId) {
        ToastUtils.show(getResources().getString(resId));
    }

    public static class ActivityHandler extends WeakHandler<BaseActivity> {
        public ActivityHandler(BaseActivity reference) {
            super(reference);
        }

        @Override
        protected void dispatchMessage(BaseActivity reference, Message message) {
            // Forwards each message to the activity's handleMessage, passing the activity both as
            // the target and as the first argument.
            reference.handleMessage(reference, message);
        }
    }

}
