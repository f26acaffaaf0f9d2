/* Replacement for YImagePicker (com.ypx.imagepicker): only the members this app calls. Picking goes through the system picker. */
package com.ypx.imagepicker.views.wx;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerItemView;

/** The default (WeChat-style) grid item. */
public class WXItemView extends PickerItemView {
    public WXItemView(Context context) {
        super(context);
    }
}
