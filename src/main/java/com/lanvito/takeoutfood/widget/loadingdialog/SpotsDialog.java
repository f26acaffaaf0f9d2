/*
 * Builds a loading dialog entirely in code: the constructor lays out a vertical panel holding a
 * spinner and a message line that starts hidden. It then makes the window see-through and undimmed
 * so only the panel shows. showDialog sets the message first, then shows the dialog unless its
 * context is a finishing activity or it is already open, so setMessage alone can update an open
 * dialog's text.
 */
package com.lanvito.takeoutfood.widget.loadingdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner over a rounded dark panel with an optional message below it.
 */
public class SpotsDialog extends Dialog {

    private final TextView messageView;

    public SpotsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels; at density 2.0 this is 32 px of padding on every side.
        int pad = (int) (16 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        panel.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: black at alpha 0xCC out of 0xFF, about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        panel.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        messageView.setGravity(Gravity.CENTER);
        // Stays hidden until setMessage gets non-empty text, so the spinner alone is centred.
        messageView.setVisibility(TextView.GONE);
        panel.addView(messageView);

        setContentView(panel);
        if (getWindow() != null) {
            // The transparent window background and zero dim leave only the rounded panel visible
            // over the page.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0f);
        }
    }

    public SpotsDialog(Activity activity) {
        this((Context) activity);
    }

    /** Sets the message (hidden when empty) and shows the dialog. */
    public void showDialog(String message) {
        setMessage(message);
        Context context = getContext();
        // The message is set even when this returns early; nothing is shown over an activity that
        // is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Calling again while open only swaps the message, without a second show.
        if (!isShowing()) {
            show();
        }
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
    }
}
