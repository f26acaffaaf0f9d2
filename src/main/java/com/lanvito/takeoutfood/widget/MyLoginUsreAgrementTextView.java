package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;

/**
 * Clickable "user agreement" link of the login screen; opens the agreement in the web view page,
 * in Chinese or English.
 */
public class MyLoginUsreAgrementTextView extends ClickableSpan {

	private Context context;

	public MyLoginUsreAgrementTextView(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View widget) {
		String url;
		if (LocaleUtils.isChineseLanguage()) {
			url = "https://m.foodhelp.example/faq/UserAgreement.html";
		} else {
			url = "https://m.foodhelp.example/faq/UserAgreement_en.html";
		}
		LanvitoWebViewActivity.startWebViewActivity(context, url);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(Color.parseColor("#FE9D4B"));
		ds.setUnderlineText(false);
	}
}
