package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;

/**
 * Clickable link that opens the privacy policy in the web view page, in Chinese or English (the
 * counterpart of MyCheckTextView's user agreement, on the same site).
 */
public class MyPrivacyTextView extends ClickableSpan {

    private final Context context;

    public MyPrivacyTextView(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        String url = LocaleUtils.isChineseLanguage()
                ? "https://m.app-host.example/faq/AppPrivacyPolicy_ch.html"
                : "https://m.app-host.example/faq/AppPrivacyPolicy_en.html";
        LanvitoWebViewActivity.startWebViewActivity(context, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#ff9800"));
        ds.setUnderlineText(true);
    }
}
