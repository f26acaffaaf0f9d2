package com.lanvito.takeoutfood.widget;

import android.content.Context;

/**
 * The login screen's "privacy policy" link: the app's privacy span under the name LoginActivity uses.
 */
public class MyLoginPrivacyTextView extends MyPrivacyTextView {

	public MyLoginPrivacyTextView(Context context) {
		super(context);
	}
}
