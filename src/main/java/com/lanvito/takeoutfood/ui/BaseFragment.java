/*
 * Base for the app's fragments. It keeps a weak reference to the host activity and inflates the
 * subclass layout once, reusing that view on later view creations. It binds views on each creation
 * and unbinds them in onDestroyView. It calls onActivityCreate from onActivityCreated, then
 * applies status bar padding to the root view. The loading state methods act only after a subclass
 * sets mBaseLoadService, and pause and resume are forwarded to analytics.
 */
package com.lanvito.takeoutfood.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loadingdialog.SpotsDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

/**
 * 将fragment基类放在这里
 */
public abstract class BaseFragment extends RxFragment
        implements NetErrorListener, Callback.OnReloadListener {
    public LoadService mBaseLoadService;
    protected Unbinder unbinder;
    protected SpotsDialog loadingSpotsDialog;
    /**
     * Set in onAttach, so getAttachActivity must not be called before the fragment is attached.
     */
    WeakReference<AppCompatActivity> weakReference;
    /**
     * 是否被复用，也就是其View是否已经被创建
     */
    public View rootView;

    /**
     * 获得该Fragment的布局
     */
    protected abstract int getLayout();

    public AppCompatActivity getAttachActivity() {
        // Returns null if the activity has since been garbage collected, because only a weak
        // reference is held.
        return weakReference.get();
    }

    public Context getApplicationContext() {
        // Returns the application context from LanvitoApplication regardless of the host activity.
        return LanvitoApplication.getAppContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires every host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        weakReference = new WeakReference<>((AppCompatActivity) activity);
    }

    public void UpData(String adata) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化
        onActivityCreate(savedInstanceState);
        // Padding is applied after onActivityCreate, so it acts on the view as the subclass has
        // set it up. It runs on each onActivityCreated, including for a reused rootView.
        TitleBarUtils.applyStatusBarPadding(rootView);
    }

    protected abstract void onActivityCreate(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 判空减少布局重复加载
        if (rootView == null) {
            // The view is inflated only the first time. Later calls return the same rootView,
            // bound again because onDestroyView unbinds it.
            rootView = setContentView(inflater, container);
        }
        //绑定
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * 获取布局
     */
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }


    @Override
    public void onDestroyView() {
        // Unbinding here pairs with the bind in onCreateView. rootView itself is kept, so the next
        // onCreateView reuses it.
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissLoading();
        super.onDestroyView();
    }


    public void showSuccess() {
        // These show methods act whenever mBaseLoadService is set, without checking the host's
        // lifecycle state.
        if (null != mBaseLoadService)
            mBaseLoadService.showSuccess();
    }

    public void showLoading() {
        if (null != mBaseLoadService)
            mBaseLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showNoNet() {
        if (null != mBaseLoadService)
            mBaseLoadService.showCallback(NoNetworkCallback.class);
    }

    @Override
    public void showError() {
        if (null != mBaseLoadService)
            mBaseLoadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onReload(View v) {
    }

    protected void showLoadingDialog() {
        showLoadingDialog("");
    }

    protected void showLoadingDialog(int resStr) {
        showLoadingDialog(getString(resStr));
    }

    /**
     * show loadingDialog
     */
    protected synchronized void showLoadingDialog(String resStr) {
        if (loadingSpotsDialog != null && loadingSpotsDialog.isShowing()) {
            dismissLoading();
            loadingSpotsDialog = null;
        }

        // The dialog is built on the weakly held host activity, so this needs the fragment to be
        // attached.
        loadingSpotsDialog = DialogUtils.showActivityLoadingDialog(this.getAttachActivity(), resStr);
    }


    /**
     * dismiss loadingDialog
     */
    public void dismissLoading() {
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

    @Override
    public void onPause() {
        super.onPause();
        // getContext returns the host activity while the fragment is attached, so the analytics
        // session is tied to that activity.
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }
}
