/*
 * A clickable text span that opens an in-app web page chosen by language and draws its text
 * underlined in a fixed color.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;

public class MyCheckTextView extends ClickableSpan {
	
	private Context context;

	public MyCheckTextView(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View widget) {
		String url = "";
		// A Chinese locale gets the first URL and any other locale gets the second.
		boolean isChinaLanguage = LocaleUtils.isChineseLanguage();
		if(isChinaLanguage){
			url = "https://m.app-host.example/faq/AppUserAgereent_ch.html";
		}else{
			url = "https://m.app-host.example/faq/AppUserAgereent_en.html";
		}
		LanvitoWebViewActivity.startWebViewActivity( context,url);
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		// super applies the default link color and underline first, and the two calls after it
		// override both.
		super.updateDrawState(ds);
		ds.setColor(Color.parseColor("#ff9800"));
		ds.setUnderlineText(true);
	}
}
