/* Replacement for YImagePicker (com.ypx.imagepicker): only the members this app calls. Picking goes through the system picker. */
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

/** One part of the picker's screen that a PickerUiProvider supplies. */
public class PickerItemView extends FrameLayout {
    public PickerItemView(Context context) {
        super(context);
    }
}
