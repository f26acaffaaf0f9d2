/* Replacement for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): only the members this app calls. */
package com.bigkoo.pickerview.d;

import android.view.View;

/** OnOptionsSelectListener under its obfuscated name. */
public interface d_2 {
    void a(int options1, int options2, int options3, View v);
}
