/*
 * Fills in and adjusts a shared title bar layout by looking up fixed view ids (title, back,
 * right_icon, text, ll_footer, title_bar, rl_title) in an activity or a view, then setting text,
 * icons, visibility and click handlers. Most helpers require the id to be present; only the footer
 * and padding helpers tolerate its absence. Two helpers grow the bar by the status-bar height so
 * content starts below it: adjustTopPadding works on a LinearLayout title_bar, and
 * applyStatusBarPadding on a RelativeLayout rl_title.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;

public class TitleBarUtils {
    /**
     * 修改标题
     */
    public static void setTitle(View view,String title){
        TextView titleView = view.findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        // An empty or null title still shows the view but keeps whatever text it already had.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    /**
     * 修改标题
     */
    public static void setTitle(Activity activity,String title){
        TextView titleView = activity.findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    public static String getTitle(Activity activity){
        TextView titleView = activity.findViewById(R.id.title);
        return titleView.getText().toString();
    }

    public static void setTitle(Activity activity,int title) {
        TextView titleView = activity.findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    public static void showBackButton(Activity activity) {
        // Goes through getBackButton, which rebinds the click handler, so showing the button also
        // makes it call onBackPressed.
        getBackButton(activity).setVisibility(View.VISIBLE);

    }

    public static ImageView bindBackButton(Activity activity) {
        ImageView backView = activity.findViewById(R.id.back);
        // Replaces any earlier click listener on the back view.
        backView.setOnClickListener((View.OnClickListener) v -> {
            activity.onBackPressed();
        });
        return backView;
    }

    private static ImageView getBackButton(Activity activity) {
        ImageView backView = bindBackButton(activity);
        return backView;
    }

    public static void setRightIconVisibility(Activity activity,int visible) {
        ImageView imageView = activity.findViewById(R.id.right_icon);
        imageView.setVisibility(visible);
    }

    public static void hideBackButton(Activity activity) {
        ImageView imageView = activity.findViewById(R.id.back);
        // INVISIBLE keeps the button's space in the row; the View overload below uses GONE and
        // lets the row collapse.
        imageView.setVisibility(View.INVISIBLE);
    }

    public static void setRightText(Activity activity,String text) {
        TextView textView = activity.findViewById(R.id.text);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    public static void hideBackButton(View view) {
        ImageView imageView = view.findViewById(R.id.back);
        imageView.setVisibility(View.GONE);
    }

    public static void setRightIcon(Activity activity,int res) {
        ImageView imageView = activity.findViewById(R.id.right_icon);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(res);
    }

    public static void setRightText(Activity activity,String text, int colorCorrect,View.OnClickListener onClickListener) {
        TextView textView = activity.findViewById(R.id.text);
        // colorCorrect is a colour value, not a resource id, because it goes straight to
        // setTextColor.
        textView.setTextColor(colorCorrect);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        textView.setOnClickListener(onClickListener);
    }

    public static void adjustTopPadding(Activity activity) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            LinearLayout llTop = activity.getWindow().getDecorView().findViewById(R.id.title_bar);
            if(llTop == null) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = llTop.getLayoutParams();
            // Runs only when the bar's set height differs from its laid-out height, or when the
            // bar has no size yet. Once an earlier call's height has been laid out, the two
            // heights match, so the padding is not added twice.
            if(layoutParams.height != llTop.getHeight() || llTop.getHeight() <= 0) {
                // The bar is hidden while its padding and height change, then shown again at the
                // end.
                llTop.setVisibility(View.GONE);
                int height = llTop.getHeight();
                int statusBarHeight = ScreenUtils2.getStatusBarHeight(llTop.getContext());
                if(height <=0) {
                    // Before layout getHeight is 0, so the bar is measured with no limits to get
                    // its natural height.
                    llTop.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    height = llTop.getMeasuredHeight();
                }
                // For example, a 48 px bar under a 24 px status bar becomes 72 px tall with 24 px
                // top padding, which keeps 48 px for its contents.
                layoutParams.height = statusBarHeight + height;
                llTop.setPadding(llTop.getPaddingLeft(),statusBarHeight,llTop.getPaddingRight(),llTop.getPaddingBottom());
                llTop.setLayoutParams(layoutParams);
                llTop.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setBackIcon(Activity activity,int res) {
        // Like showBackButton, this also binds the back click handler.
        ImageView imageView = getBackButton(activity);
        imageView.setImageResource(res);
    }

    public static void setRightIcon(View view,int i) {
        ImageView imageView = view.findViewById(R.id.right_icon);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(i);
    }

    /**
     * The icon is made visible while the listener is attached, but its image is not changed.
     */
    public static void setRightClickListener(Activity activity,View.OnClickListener listener) {
        ImageView imageView = activity.findViewById(R.id.right_icon);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(listener);
    }

    public static void setFooterVisible(Activity activity,boolean isVisible) {
        View view = activity.findViewById(R.id.ll_footer);
        // A layout without ll_footer is skipped silently; hiding uses GONE, so the footer takes no
        // space.
        if(view != null){
            view.setVisibility(isVisible?View.VISIBLE:View.GONE);
        }

    }

    public static void setFooterVisible(View v,boolean isVisible) {
        View view = v.findViewById(R.id.ll_footer);
        if(view != null){
            view.setVisibility(isVisible?View.VISIBLE:View.GONE);
        }

    }

    /**
     * 给RelativeLayout的TitleBar设置状态栏高度的paddingtop，并相应增加高度
     */
    public static void applyStatusBarPadding(View activity) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            RelativeLayout titleBar = activity.findViewById(R.id.rl_title);
            if (titleBar == null) {
                return;
            }
            int statusBarHeight = ScreenUtils2.getStatusBarHeight(activity.getContext());
            // Top padding is replaced by the status-bar height, and left, right and bottom padding
            // are set to 0.
            titleBar.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            // Adds to the current height instead of setting it, so each call grows the bar again;
            // call it once per bar. For example, a 120 px bar under a 60 px status bar becomes 180
            // px.
            layoutParams.height += statusBarHeight;
            titleBar.setLayoutParams(layoutParams);
        }
    }

    public static void applyStatusBarPadding(Activity activity) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            RelativeLayout titleBar = activity.findViewById(R.id.rl_title);
            if (titleBar == null) {
                return;
            }
            // Same as the View overload, but reads the status-bar height from the activity.
            int statusBarHeight = ScreenUtils2.getStatusBarHeight(activity);
            titleBar.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            layoutParams.height += statusBarHeight;
            titleBar.setLayoutParams(layoutParams);
        }
    }

    /** Shows the title bar's back button, which goes back. */
    public static void initTitleBar(Activity activity) {
        showBackButton(activity);
    }

    /**
     * Identical to initTitleBar; either name shows the back button and binds it.
     */
    public static void setupTitleBar(Activity activity) {
        showBackButton(activity);
    }

    public static void setTitleText(Activity activity, String title) {
        setTitle(activity, title);
    }

    /** A light title bar gets dark status bar icons; a dark one light icons. */
    public static void setTitleBarStyle(Activity activity, boolean light) {
        ScreenUtils.setStatusBarLightMode(activity, light);
    }

    /** Sets the title, then fits the title bar under the status bar. */
    public static void adjustTopPadding(Activity activity, String title) {
        setTitle(activity, title);
        adjustTopPadding(activity);
    }

    /** setTitle with a string resource, under the name some callers use. */
    public static void setTitleRes(Activity activity, int title) {
        setTitle(activity, title);
    }
}
