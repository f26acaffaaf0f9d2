/*
 * Supplies the image picker library's IPickerPresenter hooks: Glide image loading, a dark themed
 * UI config with a custom item provider, toasts and progress dialogs, and decisions on which user
 * actions to intercept. getUiConfig wires in a WXPickerUiProvider built with this presenter. tip
 * is the shared path for messages, and overMaxCountTip goes through it. Cancel and camera clicks
 * are handled here, while item clicks and complete clicks are left to the library by returning
 * false.
 */
package com.lanvito.takeoutfood.listener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.PickerUiConfig;

import java.util.ArrayList;

public class WXImgPickerPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem imageItem, int placeHolder, boolean isGif) {
        // Prefers the content Uri when present and falls back to the file path, so items without a
        // Uri still load.
        Object model = imageItem.getUri() != null ? imageItem.getUri() : imageItem.path;
        Glide
                .with(view.getContext())
                .load(model)
                .into((ImageView) view);
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setThemeColor(Color.parseColor("#09C768"));

        uiConfig.setShowStatusBar(true);
        uiConfig.setStatusBarColor(Color.parseColor("#F5F5F5"));
        //图片选择器背景颜色
        uiConfig.setPickerBackgroundColor(Color.BLACK);
        //单图裁剪背景颜色
        uiConfig.setSingleCropBackgroundColor(Color.BLACK);
        //预览界面背景颜色
        uiConfig.setPreviewBackgroundColor(Color.BLACK);
        //文件夹列表打开方向
        uiConfig.setFolderListOpenDirection(2);
        //文件夹列表距离顶端间距
        uiConfig.setFolderListOpenMaxMargin(0);
        //裁剪区域背景颜色
        uiConfig.setCropViewBackgroundColor(Color.BLACK);
        // Replaces the zero margin set just above with 100dp whenever a context is available; with
        // a null context the margin stays 0.
        if (context != null) {
            uiConfig.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 100));
        }

        // The provider customizes the media item views and keeps a reference to this presenter.
        WXPickerUiProvider uiProvider = new WXPickerUiProvider(this);
        uiConfig.setPickerUiProvider(uiProvider);
        return uiConfig;
    }

    @Override
    public void tip(Context context, String tip) {
        // Returns silently on a null context; the application context is used so the toast does
        // not depend on the calling activity.
        if (context == null) return;
        Toast.makeText(context.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public DialogInterface showProgressDialog(@Nullable Activity activity, ProgressSceneEnum scene) {
        // Only the crop scene gets the cropping text; every other scene shows the loading text.
        String text = scene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...";
        // Returned as a DialogInterface so the caller can dismiss it when the work ends.
        return ProgressDialog.show(activity, null, text);
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        // For example, maxCount 9 produces a toast saying at most 9 files may be chosen.
        tip(context, "最多选择" + maxCount + "个文件");
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> stringArrayList) {
        // A live activity is finished here and true marks the cancel as handled; a null, finishing
        // or destroyed activity returns false instead.
        if (!(activity == null || activity.isFinishing() || activity.isDestroyed())) {
            // 拦截退出，自行关闭页面
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean interceptCameraClick(@Nullable Activity activity, ICameraExecutor cameraExecutor) {
        // 拦截相机按钮，直接拍照
        if (activity == null || activity.isDestroyed()) {
            // A null or destroyed activity returns false, so the camera click is not intercepted.
            return false;
        }
        cameraExecutor.takePhoto();
        return true;
    }

    @Override
    public boolean interceptItemClick(@Nullable Activity activity, ImageItem imageItem, ArrayList<ImageItem> selectedList,
                                      ArrayList<ImageItem> totalList, BaseSelectConfig config,
                                      PickerItemAdapter adapterProxy, boolean isOrigin,
                                      @Nullable IReloadExecutor reloadExecutor) {
        // 不拦截item点击事件
        return false;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity,
                                                ArrayList<ImageItem> selectedList, BaseSelectConfig config) {
        // 不拦截完成点击事件
        return false;
    }
}
