/* Replacement for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Wires the app's own picker layout. */
public interface CustomListener {
    void customLayout(View v);
}
