/*
 * Builds a bottom-anchored action-sheet dialog. Builder collects a title, button labels, a click
 * listener and a cancelable flag. create() inflates view_custom_dialog, adds one TextView per
 * label into the scroll list, and wraps the layout in a CustomDialog that it shows at once. The
 * click listeners keep a reference to the Builder and read its dialog field only when clicked, so
 * they depend on create() having stored the dialog first. A one-shot global layout listener sizes
 * the scroll area once the rows have been measured.
 */
package com.lanvito.takeoutfood.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;

@SuppressLint("InflateParams")
public class CustomDialog {

    private Dialog dialog;

    public CustomDialog(Context context, View layout , boolean cancelable , boolean canceledOnTouchOutside){
        // With a null context the dialog field stays null, and show() and dismiss() then do
        // nothing because both check for null.
        if(context == null)
            return;
        dialog = new Dialog(context, R.style.VipCustomDialog);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        //dialog window
        Window window = dialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();
        // Stretches the window to the full display width so the sheet spans the bottom edge of the
        // screen.
        p.width = d.getWidth();
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottom);

    }

    /**
     * Dismisses only while showing, so repeated calls after the first have no effect.
     */
    public void dismiss(){
        if(null != dialog && dialog.isShowing())
            dialog.dismiss();
    }

    public void show(){
        if(null != dialog && !dialog.isShowing())
            dialog.show();
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        /**
         * the context
         */
        private Context context;
        /**
         * the title
         */
        private String title;
        /**
         * the otherbuttons' name
         */
        private String[] otherButtons;
        /**
         * the dialog can be cancelable or not
         */
        private boolean cancelable = true;
        /**
         * otherButtonListener
         */
        OtherButtonListener otherButtonListener;
        /**
         * the custom dialog
         */
        CustomDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the string through the context given to the Builder, so that context must be
         * non-null.
         */
        public Builder setTitleRes(int titleRes) {
            this.setTitle(context.getString(titleRes));
            return this;
        }

        public Builder setOtherButtons(String... otherButtons) {
            this.otherButtons = otherButtons;
            return this;
        }

        public Builder setOtherButtonListener(OtherButtonListener otherButtonListener) {
            this.otherButtonListener = otherButtonListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Shows the dialog before returning it, so callers do not need to call show() themselves.
         */
        public CustomDialog create() {
            final View layout = View.inflate(context, R.layout.view_custom_dialog, null);
            final ScrollView scrollView = layout.findViewById(R.id.dialogitemsscrollView);
            final LinearLayout scrollItems = layout.findViewById(R.id.scrollItems);

            TextView title = layout.findViewById(R.id.dialogTitle);
            title.setText(this.title);
            // Tapping the title dismisses the dialog, through the Builder's dialog field.
            title.setOnClickListener(new DismissClickListener(this));

            // With a null or empty label array no rows are added and no height listener is
            // registered, so the scroll view keeps the height set in the layout.
            if (otherButtons != null && otherButtons.length != 0) {
                for(int i=0; i<this.otherButtons.length; i++){
                    TextView textView = new TextView(context);
                    textView.setText(this.otherButtons[i]);
                    ViewGroup.LayoutParams layoutParamss = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(layoutParamss);
                    int number = 0xFF1E82FF;
                    textView.setTextColor(number);
                    textView.setTextSize(16);
                    //get the screen's dpi
                    float scale = context.getResources().getDisplayMetrics().density;
                    // Converts 10dp to pixels, rounding to nearest: at density 3.0 it gives 30.5,
                    // which truncates to 30; at 1.5 it gives 15.5, which truncates to 15.
                    int paddingPx = (int) (10 * scale + 0.5f);
                    textView.setPadding(0, paddingPx, 0, paddingPx);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(getButtonBackground(otherButtons,i));

                    // Each listener captures its own loop index, which is the position reported to
                    // OtherButtonListener.
                    textView.setOnClickListener(new OtherButtonClickListener(this, i));
                    scrollItems.addView(textView);
                }

                // Row heights are unknown until layout runs, so sizing is deferred to
                // ScrollHeightListener.
                ViewTreeObserver vto = scrollView.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ScrollHeightListener(this, scrollItems, scrollView));
            }

            // The single cancelable flag controls both back-button cancel and cancel on touch
            // outside. Assigning the dialog field here is what the title and row click listeners
            // later dismiss.
            dialog = new CustomDialog(context, layout, cancelable, cancelable);
            dialog.show();

            return dialog;
        }


        /**
         * Picks a row background by position. A single button gets abc_on. With two buttons, index
         * 0 gets top and index 1 gets bottom. With more than two, the first is top, the last is
         * bottom and the rest are middle; for length 4 that gives top, middle, middle, bottom. Any
         * other combination returns 0.
         */
        public int getButtonBackground(String[] otherButtons, int i) {
            if(otherButtons.length == 1){
                return R.drawable.abc_on;
            }else if(otherButtons.length == 2){
                if(i == 0){
                    return R.drawable.abc_top;
                }else if(i == 1){
                    return R.drawable.abc_bottom;
                }
            }else if(otherButtons.length > 2){
                if(i == 0){
                    return R.drawable.abc_top;
                }else if (i == otherButtons.length - 1) {
                    return R.drawable.abc_bottom;
                }else{
                    return R.drawable.abc_middle;
                }
            }
            return 0;
        }
    }

    /**
     * The index is the clicked label's position in the array passed to setOtherButtons.
     */
    public interface OtherButtonListener {
        void onOtherButtonClick(int index);
    }

}
