/* Replacement for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): only the members this app calls. */
package com.contrarywind.interfaces;

/** An option that gives its own label. */
public interface IPickerViewData {
    String getPickerViewText();
}
