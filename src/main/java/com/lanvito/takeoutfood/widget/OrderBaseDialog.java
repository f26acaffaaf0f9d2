package com.lanvito.takeoutfood.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.lanvito.takeoutfood.R;

/**
 * A centred dialog of the online order pages, showing the given layout at once (so its views can
 * be found before it shows). Its left (tv_left_cancel) and right (tv_right_open) buttons close it
 * and tell the WarningDialogListener.
 */
public class OrderBaseDialog extends Dialog {

    /** Told which of the dialog's two buttons was pressed. */
    public interface WarningDialogListener {
        void onLeftButtonClick(View view);

        void onRightButtonClick(View view);
    }

    public OrderBaseDialog(Context context, int layoutRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void setConfirmClickListener(final WarningDialogListener listener) {
        View left = findViewById(R.id.tv_left_cancel);
        View right = findViewById(R.id.tv_right_open);
        if (left != null) {
            left.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onLeftButtonClick(v);
                }
            });
        }
        if (right != null) {
            right.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onRightButtonClick(v);
                }
            });
        }
    }
}
