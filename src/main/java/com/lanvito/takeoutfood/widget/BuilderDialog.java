/*
 * Shows a white rounded card with a centred message and one full-width text button for each entry
 * in the builder's button texts, each button preceded by a grey divider line. The Builder collects
 * the message, texts, listener and message size; build() passes the builder itself to the private
 * constructor, which creates all the views at once. Later changes to texts or message therefore do
 * not reach a built dialog, but the listener is read from the builder at click time.
 */
package com.lanvito.takeoutfood.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with one or more stacked buttons. Each button closes the dialog and tells the
 * DialogOnclick listener its index (0 for the first). Made through BuilderDialog.Builder.
 */
public class BuilderDialog extends Dialog {

    /** Told which button was pressed, by its index in the button texts. */
    public interface DialogOnclick {
        void onClick(int which);
    }

    private final Builder builder;

    private BuilderDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // This has to come before setContentView, because a window feature cannot be requested
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Like PublicDialog: back closes it, a tap outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(createView(builder.context));
        if (getWindow() != null) {
            // The transparent window background lets the card's rounded corners show in place of
            // the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp of padding; at density 3 this is 60 px.
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // At least 270 dp wide, so a short message still gives a dialog of a usable width.
        root.setMinimumWidth((int) (270 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        TextView message = new TextView(context);
        message.setText(builder.message);
        message.setTextColor(0xFF333333);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.msgTextSize);
        message.setGravity(Gravity.CENTER);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // With no texts (the default empty array) the dialog shows only the message and can be
        // closed only with back.
        String[] texts = builder.itemBtnTexts;
        for (int i = 0; i < texts.length; i++) {
            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            // A 1 px divider goes above every button, including the first, where it separates the
            // button from the message.
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            TextView button = new TextView(context);
            button.setText(texts[i]);
            button.setTextColor(0xFF1E82FF);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            int vertical = (int) (12 * density);
            button.setPadding(0, vertical, 0, vertical);
            // A copy of the loop index for the lambda, which can only capture effectively final
            // locals; pressing the second of three buttons reports 1.
            final int which = i;
            button.setOnClickListener(v -> {
                // The dialog is dismissed before the listener runs, and it is dismissed even when
                // no listener is set.
                dismiss();
                if (builder.onDialogOnclick != null) {
                    builder.onDialogOnclick.onClick(which);
                }
            });
            root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    /** Shows the dialog unless its activity is already finishing. */
    public void showDialog() {
        Context context = builder.context;
        // Nothing is shown for an activity that is finishing, because its window may be going
        // away; any other context is shown without this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        show();
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        /**
         * Empty by default, so the loop in createView needs no null check.
         */
        private String[] itemBtnTexts = new String[0];
        private DialogOnclick onDialogOnclick;
        private int msgTextSize = 16;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setItemBtnText(String text) {
            // Replaces any earlier texts with this single button.
            this.itemBtnTexts = new String[]{text};
            return this;
        }

        public Builder setItemBtnTexts(String[] texts) {
            // Null gives no buttons instead of failing in createView; the given array is kept as
            // is, so changing it before build changes the buttons.
            this.itemBtnTexts = texts == null ? new String[0] : texts;
            return this;
        }

        public Builder setOnDialogOnclick(DialogOnclick listener) {
            this.onDialogOnclick = listener;
            return this;
        }

        /** The message size in sp. */
        public Builder setMsgTextSize(int size) {
            this.msgTextSize = size;
            return this;
        }

        public BuilderDialog build() {
            return new BuilderDialog(this);
        }
    }
}
