/* Replacement for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): only the members this app calls. */
package com.bigkoo.pickerview.d;

import android.view.View;

/** CustomListener under its obfuscated name: wires the app's own picker layout. */
public interface a_2 {
    void a(View v);
}
