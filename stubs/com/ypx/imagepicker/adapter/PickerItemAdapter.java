/* Replacement for YImagePicker (com.ypx.imagepicker): only the members this app calls. Picking goes through the system picker. */
package com.ypx.imagepicker.adapter;

/** The picker grid's adapter, handed to the presenter's item-click hook. */
public class PickerItemAdapter {
}
