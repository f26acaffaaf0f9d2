/* Replacement for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): only the members this app calls. */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.d.a_2;
import com.bigkoo.pickerview.d.d_2;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    final Context context;
    final d_2 selectListener;
    int layoutRes;
    a_2 customListener;
    boolean dialog;
    boolean outSideCancelable = true;
    ViewGroup decorView;

    public OptionsPickerBuilder(Context context, d_2 listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** setLayoutRes(res, customListener) */
    public OptionsPickerBuilder a(int res, a_2 listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    /** isDialog(dialog) */
    public OptionsPickerBuilder a(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    /** setOutSideCancelable(cancelable) */
    public OptionsPickerBuilder b(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /** setDecorView(decorView) */
    public OptionsPickerBuilder a(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    /** build() */
    public <T> OptionsPickerView<T> a() {
        return new OptionsPickerView<>(context, selectListener, layoutRes, customListener, dialog, outSideCancelable, decorView);
    }
}
