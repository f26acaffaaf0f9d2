/*
 * Connects a Content row holder to the text view inside its inflated row, and later releases it.
 * The constructor fills the holder's field from the source view. unbind clears the field and may
 * run only once per binding.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SearchWordAdapter$Content_ViewBinding implements Unbinder {
    private SearchWordAdapter.Content target;

    @UiThread
    public SearchWordAdapter$Content_ViewBinding(SearchWordAdapter.Content target, View source) {
        this.target = target;
        // Throws instead of leaving the field null when the row lacks an itemText TextView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.itemText, "field 'textView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchWordAdapter.Content target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textView = null;
    }
}
