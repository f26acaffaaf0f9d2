/*
 * Full-screen dialog activity that shows the user agreement in a WebView and requires an explicit
 * choice. The window is stretched to match its parent with zero padding, and the localized page is
 * loaded with JavaScript on and zoom off. Both buttons clear LoginManager.verifyAllowed and
 * finish. Cancel also dismisses the one-click login auth screen, while confirm records that first
 * use has passed. Back presses are ignored.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 隐私政策对话框
 */
public class UserPrivacyDialogActivity extends BaseActivity {

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        if (window != null) {
            View decorView = getWindow().getDecorView();
            // Removing the decor view's padding lets the MATCH_PARENT content reach the window
            // edges.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(p);
        }
        getWindow().setGravity(Gravity.CENTER);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//是否启用缩放功能
        webSettings.setBuiltInZoomControls(false);//是否显示缩放的控件
        webSettings.setDisplayZoomControls(false);//隐藏显示缩放的操作条
        // The app language chooses between the Chinese and English agreement pages.
        String url = LocaleUtils.isChineseLanguage() ? "https://m.food-app.example/faq/AppUserAgereent_ch.html" : "https://m.food-app.example/faq/AppUserAgereent_en.html";
        mWebView.loadUrl(url);//加载指定 url
        mWebView.setWebChromeClient(new PrivacyWebChromeClient(this));

        tvCancel.setOnClickListener(view -> {
            // Cancel leaves is_first_use unwritten, so only confirm changes that stored flag.
            JVerificationInterface.dismissLoginAuthActivity();
            LoginManager.verifyAllowed = false;
            finish();
        });

        tvConfirm.setOnClickListener(view -> {
            SpUtils.putBoolean("is_first_use", false);
            LoginManager.verifyAllowed = false;
            finish();
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_privacy_dialog;
    }

    /**
     * The empty override swallows Back, so the dialog closes only through one of its two buttons.
     */
    @Override
    public void onBackPressed() {

    }
}
