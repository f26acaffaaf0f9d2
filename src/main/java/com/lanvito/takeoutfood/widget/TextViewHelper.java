package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

/**
 * Builds text with an inline image after it, e.g. the VIP package title with its buy icon.
 */
public class TextViewHelper {

    public static SpannableString setRightImage(Context context, int drawableId, String text) {
        String content = text == null ? "" : text;
        SpannableString spannable = new SpannableString(content + " ");
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannable.setSpan(new AlignTextSpan(drawable, 1), content.length(), content.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
