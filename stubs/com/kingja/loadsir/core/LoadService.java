/* Replacement for LoadSir (com.kingja.loadsir): only the members this app calls. */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.List;

/** Wraps one view (or an activity's content) and switches it with the state pages. */
public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(Object target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        Context context;
        ViewGroup parent;
        View oldContent;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            context = activity;
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
            oldContent = parent.getChildAt(0);
        } else if (target instanceof View) {
            oldContent = (View) target;
            context = oldContent.getContext();
            parent = (ViewGroup) oldContent.getParent();
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }
        int index = 0;
        ViewGroup.LayoutParams params = oldContent == null ? null : oldContent.getLayoutParams();
        if (parent != null && oldContent != null) {
            index = parent.indexOfChild(oldContent);
            parent.removeView(oldContent);
        }
        loadLayout = new LoadLayout(context, onReloadListener);
        if (oldContent != null) {
            loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, context, onReloadListener));
        }
        if (parent != null) {
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        List<Callback> callbacks = builder.getCallbacks();
        for (Callback callback : callbacks) {
            loadLayout.setupCallback(callback);
        }
        Class<? extends Callback> defaultCallback = builder.getDefaultCallback();
        if (defaultCallback != null) {
            loadLayout.showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
