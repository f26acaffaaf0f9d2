/*
 * Fills the title text and delete icon fields of a NoteListAdapter.DletNoteItem from views found
 * by id in its row, and clears both fields again in unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class NoteListAdapter$DletNoteItem_ViewBinding
implements Unbinder {
    /**
     * Null once unbind has run; a second unbind call then throws instead of clearing again.
     */
    private NoteListAdapter.DletNoteItem target;

    @UiThread
    public NoteListAdapter$DletNoteItem_ViewBinding(NoteListAdapter.DletNoteItem dletNoteItem, View view) {
        this.target = dletNoteItem;
        dletNoteItem.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        dletNoteItem.mDeleteView = Utils.findRequiredViewAsType(view, R.id.iv_del, "field 'mDeleteView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteListAdapter.DletNoteItem dletNoteItem = this.target;
        if (dletNoteItem == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so the check above catches every later unbind.
        this.target = null;
        dletNoteItem.mTvName = null;
        dletNoteItem.mDeleteView = null;
    }
}
