package com.lanvito.takeoutfood.widget;

import android.content.Context;

/**
 * The login screen's "user agreement" link: the app's user-agreement span under the name LoginActivity uses.
 */
public class MyLoginUsreAgrementTextView extends MyCheckTextView {

	public MyLoginUsreAgrementTextView(Context context) {
		super(context);
	}
}
