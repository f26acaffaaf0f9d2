/* Replacement for LoadSir (com.kingja.loadsir): only the members this app calls. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/** The wrapped view itself, shown when loading succeeded. */
public class SuccessCallback extends Callback {
    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        super(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    public void show() {
        getRootView().setVisibility(View.VISIBLE);
    }

    public void hide() {
        getRootView().setVisibility(View.INVISIBLE);
    }
}
