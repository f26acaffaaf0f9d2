/* Replacement for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A linked two-level option picker: the app's own layout with two wheels (NumberPickers) in its
 * "optionspicker" container, or under it when it has none. The second wheel's options follow the
 * first wheel's choice; returnData reports the chosen pair. No registry serves Android-PickerView
 * 4.1.9, so this stands in for it under its real names.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final boolean dialogMode;
    private final boolean outSideCancelable;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1;
    private List<List<T>> options2;
    private Dialog dialog;
    private boolean showing;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, int layoutRes,
                             CustomListener customListener, boolean dialogMode, boolean outSideCancelable,
                             ViewGroup decorView) {
        this.context = context;
        this.selectListener = selectListener;
        this.dialogMode = dialogMode;
        this.outSideCancelable = outSideCancelable;
        this.decorView = decorView != null ? decorView
                : context instanceof Activity ? (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content) : null;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(Color.parseColor("#60000000"));
        rootView.setOnClickListener(v -> {
            if (this.outSideCancelable) {
                dismiss();
            }
        });
        // Platform NumberPickers stand in for the library's WheelView, so the wheels look and
        // scroll as NumberPickers do.
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(0));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        View content;
        if (layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(layoutRes, rootView, false);
            int containerId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
            View container = containerId == 0 ? null : content.findViewById(containerId);
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).addView(wheels);
            } else if (content instanceof ViewGroup) {
                ((ViewGroup) content).addView(wheels);
            }
            if (customListener != null) {
                customListener.customLayout(content);
            }
        } else {
            content = wheels;
        }
        content.setClickable(true);
        content.setBackgroundColor(Color.WHITE);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        int selected1 = wheel1.getValue();
        int selected2 = wheel2.getValue();
        String[] labels = labels(options1);
        wheel1.setDisplayedValues(null);
        wheel1.setMinValue(0);
        wheel1.setMaxValue(Math.max(0, labels.length - 1));
        wheel1.setDisplayedValues(labels.length == 0 ? null : labels);
        wheel1.setValue(Math.min(selected1, wheel1.getMaxValue()));
        fillSecond(selected2);
    }

    public void setSelectOptions(int option1, int option2) {
        if (option1 >= wheel1.getMinValue() && option1 <= wheel1.getMaxValue()) {
            wheel1.setValue(option1);
        }
        fillSecond(option2);
    }

    private void fillSecond(int selected) {
        int first = wheel1.getValue();
        List<T> second = options2 != null && first < options2.size() ? options2.get(first) : null;
        String[] labels = labels(second);
        wheel2.setDisplayedValues(null);
        wheel2.setMinValue(0);
        wheel2.setMaxValue(Math.max(0, labels.length - 1));
        wheel2.setDisplayedValues(labels.length == 0 ? null : labels);
        wheel2.setValue(Math.max(0, Math.min(selected, wheel2.getMaxValue())));
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return labels;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (dialogMode || decorView == null) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setCancelable(outSideCancelable);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.show();
        } else {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Reports the chosen options to the select listener. */
    public void returnData() {
        if (selectListener != null) {
            // The third index is always 0 and the view is null here, as there are only two wheels;
            // the library passes the third wheel's index and the view that was clicked.
            selectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, null);
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
