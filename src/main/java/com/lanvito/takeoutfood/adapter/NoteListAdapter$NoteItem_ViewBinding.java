/*
 * Fills the title text and root frame fields of a NoteListAdapter.NoteItem from views found by id
 * in its row, and clears both again in unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class NoteListAdapter$NoteItem_ViewBinding
implements Unbinder {
    /**
     * Null after unbind; the null check in unbind turns a repeated call into an
     * IllegalStateException.
     */
    private NoteListAdapter.NoteItem target;

    @UiThread
    public NoteListAdapter$NoteItem_ViewBinding(NoteListAdapter.NoteItem noteItem, View view) {
        this.target = noteItem;
        noteItem.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The lookup throws, naming the field, if the row lacks this id or the view has another
        // type.
        noteItem.miteml = Utils.findRequiredViewAsType(view, R.id.itme_root, "field 'miteml'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteListAdapter.NoteItem noteItem = this.target;
        if (noteItem == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        noteItem.mTvName = null;
        noteItem.miteml = null;
    }
}
