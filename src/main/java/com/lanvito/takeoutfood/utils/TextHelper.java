/*
 * Static helpers for formatting numbers, checking input strings (accounts, phones, emails) and
 * styling TextView text with spans. Most validators return false on null or empty input instead of
 * throwing. Span helpers read the view's current text as a plain string, so any spans already on
 * it are replaced. Color strings go through Color.parseColor, which throws
 * IllegalArgumentException on an unknown color.
 */
package com.lanvito.takeoutfood.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本 帮助类
 */
public class TextHelper {

    /** 保留小数位数，四舍五入 */
    public static String formatFloat(float f, int num) {
        /** 先四舍五入 */
        String str = String.format(Locale.US, "%." + num + "f", f);
        /** 去除末尾0 */
        DecimalFormat df = new DecimalFormat("#######.##");
        // String.format rounds to num places, then this pattern keeps at most two decimals and
        // drops trailing zeros, so f=2.5f with num=2 gives "2.50" and then "2.5". The rounding
        // step always writes a decimal point, so parseFloat can read it.
        try {
            // DecimalFormat uses the device locale, so the decimal separator can differ from the
            // Locale.US text it parses.
            return df.format(Float.parseFloat(str));
        } catch (Exception e) {
            return "0";
        }
    }

    /** 保留小数位数，四舍五入 */
    public static String formatFloatOneDecimal(float f, int num) {
        /** 先四舍五入 */
        String str = String.format(Locale.US, "%." + num + "f", f);
        /** 去除末尾0 */
        DecimalFormat df = new DecimalFormat("#######.#");
        try {
            // Rounds to num places, then to one decimal with DecimalFormat's half-even rule. For
            // example f=1.26f and num=2 gives "1.26" and then "1.3". A trailing zero is dropped,
            // so 2.0 becomes "2".
            return df.format(Float.parseFloat(str));
        } catch (Exception e) {
            return "0";
        }
    }

    /** 首字母大写 */
    public static String capitalize(String str) {
        // Null or empty gives "". Only the first character is changed, so "abC" becomes "AbC".
        if (!TextUtils.isEmpty(str)) {
            if (Character.isUpperCase(str.charAt(0)))
                return str;
            else
                return (new StringBuilder(str.length())).append(Character.toUpperCase(str.charAt(0))).append(str.substring(1)).toString();
        }
        return "";
    }

    /**
     * 将内容包装成HTML页面<br>
     * <p>
     * 设置不允许缩放 initial-scale=1.0,user-scalable=no<br>
     * 设置图片适应屏幕
     */
    public static String wrapHtml(String restr) {
        // The content goes in without escaping, so markup in restr is rendered as HTML. A null
        // would appear as the text "null", which toHtml prevents.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body style=\"font-size:12px\">"
                + restr + "</body></html>";
    }

    /** 判断是否是空数据 */
    public static boolean isBlank(String data) {
        // Only the plain space ' ' is removed, so strings of tabs or newlines are not blank.
        return data == null || data.replace(" ", "").length() <= 0;
    }

    /** 判断字符串是否由字母和数字构成(汉字和其他字符会返回false) */
    public static boolean isAlphanumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // ASCII letters and digits only. Full-width or other Unicode digits give false.
        return str.matches("[A-Za-z0-9]+");
    }

    /** 判断整个字符串是否由数字构成 */
    public static boolean isDigits(String str) {
        // The pattern would match an empty string, which is why the emptiness check comes first.
        // Only ASCII 0-9 count.
        Pattern mPattern = Pattern.compile("[0-9]*");
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Matcher isNum = mPattern.matcher(str);
        if (isNum.matches()) {
            return true;
        }
        return false;
    }

    /** 判断用户名是否合法 */
    public static boolean isValidLength(String data) {
        if (isBlank(data)) {
            return false;
        }
        // Length counts every char, spaces included, and both 7 and 15 are accepted.
        return data.length() >= 7 && data.length() <= 15;
    }

    /** 保留两位小数 */
    public static String formatDecimal(float decimal) {
        try {
            // "0.##" keeps the leading zero and at most two decimals with half-even rounding. For
            // example 0.5f gives "0.5" and 3.0f gives "3". The separator follows the device
            // locale.
            DecimalFormat df = new DecimalFormat("0.##");
            return df.format(decimal);
        } catch (Exception e) {
            return decimal + "";
        }
    }

    public static boolean isEmail(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        } else {
            String format = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern pt = Pattern.compile(format);
            Matcher mc = pt.matcher(data);
            return mc.matches();
        }
    }

    /** 判断是否是合法手机号 */
    public static boolean isValidPhone(String phone, String userLiveCountryPrefix) {
        if (isBlank(phone)) {
            return false;
        } else {
            // A null, empty or "+86" prefix uses the mainland rule: exactly 11 ASCII digits
            // starting with 1. Any other prefix accepts every non-blank string.
            if (TextUtils.equals(userLiveCountryPrefix, "+86") || TextUtils.isEmpty(userLiveCountryPrefix)) {
                // China Phone:1开头，共11位数字
                return phone.startsWith("1") && phone.length() == 11 && isDigits(phone);
            } else {
                // 其他国家地址
                return phone.length() > 0;
            }
        }
    }

    /** 判断是否是合法登陆账号(7-15位字符，或者合法手机号) */
    public static boolean isValidAccount(String account, String userLiveCountryPrefix) {
        // Accepts a string that passes either check, so any non-blank 7-15 char string passes
        // whatever the prefix.
        return isValidLength(account) || isValidPhone(account, userLiveCountryPrefix);
    }

    /**
     * 固定长度字体颜色变化
     */
    public static void setColorSpan(TextView textview, String color, int start, int end) {
        // start and end must lie within the current text, or setSpan throws
        // IndexOutOfBoundsException.
        String info = textview.getText().toString().toString();
        StringBuffer sb = new StringBuffer(info);
        Spannable span = new SpannableString(sb);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(span);
    }

    /**
     * 截取到最后，字体大小、颜色变化
     */
    public static void setSizeAndColorSpan(TextView textview, int size, String color, int start) {
        String info = textview.getText().toString().toString();
        StringBuffer sb = new StringBuffer(info);
        Spannable span = new SpannableString(sb);
        // The size is taken in dp (dip flag true) and runs from start to the end of the text; the
        // color is skipped when empty.
        span.setSpan(new AbsoluteSizeSpan(size, true), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(color))
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(span);
    }

    /**
     * 指定字符颜色变化
     */
    public static void highlightMatch(TextView tv, String searchStr, String str, String colorStr) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (tv == null) {
            return;
        }
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }
        // Only the first match gets the colour.
        Pattern p = Pattern.compile(Pattern.quote(str));
        // Pattern.quote makes str match literally, so "." or "(" in it is no regex. Without a
        // match the plain text is set.
        Matcher m = p.matcher(searchStr);
        if (m.find()) {
            int start = m.start();
            int end = m.end();
            SpannableString s = new SpannableString(searchStr);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(colorStr));
            s.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(s);
        } else {
            tv.setText(searchStr);
        }
    }

    /**
     * 指定字符大小变化
     */
    public static Spannable buildSizeSpannable(String searchStr, String str, int size) {
        Spannable s = null;
        if (TextUtils.isEmpty(str)) {
            return s;
        }
        if (TextUtils.isEmpty(searchStr)) {
            return s;
        }
        // Unlike the highlight methods, str is compiled as a regex, so special characters act as
        // regex syntax. Null is returned for empty input or no match.
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(searchStr);
        if (m.find()) {
            int start = m.start();
            int end = m.end();
            s = new SpannableString(searchStr);
            s.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * 指定字符颜色变化
     */
    public static void highlightMatchColor(TextView tv, String searchStr, String str, int colorInt) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (tv == null) {
            return;
        }
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }
        // Same literal first-match lookup as highlightMatch, but it takes a ready color int
        // instead of a color string.
        Pattern p = Pattern.compile(Pattern.quote(str));
        Matcher m = p.matcher(searchStr);
        if (m.find()) {
            int start = m.start();
            int end = m.end();
            SpannableString s = new SpannableString(searchStr);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(colorInt);
            s.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(s);
        } else {
            tv.setText(searchStr);
        }
    }

    public static void setSizeSpan(TextView textview, int start, int end, int size) {
        // Copying through StringBuffer keeps only the characters, so spans already on the text are
        // lost.
        StringBuffer sb = new StringBuffer(textview.getText());
        SpannableString span = new SpannableString(sb);
        span.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(span);
    }

    /**
     * 全角转半角
     *
     * @param input input str
     * @return return new str
     */
    public static String toHalfWidth(String input) {
        // A null input throws NullPointerException.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        String returnStr = new String(c);
        return returnStr;
    }

    /** 前面加上图片 */
    public static void prependDrawable(TextView view, Drawable drawable, int count) {
        StringBuffer sb = new StringBuffer();
        // The tabs give the image a character to replace. With count 0 the image covers the first
        // character of the text, and an empty text throws.
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                sb.append("\t");
            }
        }
        sb.append(view.getText().toString());
        SpannableString spanString = new SpannableString(sb);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenteredImageSpan span = new CenteredImageSpan(drawable);
        // The image span sits on index 0 at the drawable's own size.
        spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spanString);
    }

    /** 后面加上图片 */
    public static void appendDrawable(TextView view, Drawable drawable, int count, int width, int height) {
        StringBuffer sb = new StringBuffer();
        sb.append(view.getText().toString());
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                sb.append("\t");
            }
        }
        SpannableString spanString = new SpannableString(sb);
        drawable.setBounds(0, 0, width, height);
        CenteredImageSpan span = new CenteredImageSpan(drawable);
        // The image replaces the last character, a tab when count > 0, at the given width and
        // height.
        spanString.setSpan(span, sb.length() - 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spanString);
    }

    /** A price with at most two decimals (formatDecimal); null gives "0". */
    public static String formatPrice(Float price) {
        // Null-safe form of formatPrice(float).
        return price == null ? "0" : formatDecimal(price);
    }

    public static String formatPrice(float price) {
        return formatDecimal(price);
    }

    public static boolean isEmpty(String data) {
        return TextUtils.isEmpty(data);
    }

    /** A number in international form: a leading + (or 00) and 6 to 15 digits. */
    public static boolean isInternationalPhone(String phone) {
        if (isBlank(phone)) {
            return false;
        }
        // "+" or "00" is stripped first. Any other start gives null and so false. For example
        // "+123456" leaves "123456", which has 6 digits and passes.
        String digits = phone.startsWith("+") ? phone.substring(1) : phone.startsWith("00") ? phone.substring(2) : null;
        return digits != null && digits.length() >= 6 && digits.length() <= 15 && isDigits(digits);
    }

    /** wrapHtml under the name some callers use; null is shown as empty. */
    public static String toHtml(String html) {
        // Turns null into "" so the page body never shows "null".
        return wrapHtml(html == null ? "" : html);
    }
}
