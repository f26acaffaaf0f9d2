/*
 * Connects the views of a timeline row to the fields of a NewTimeLineAdapter.NoteItem. The
 * constructor finds each required view by id inside the row view and stores it in the matching
 * field. unbind then drops the target and clears every field it filled, so the holder stops
 * referencing the row.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class NewTimeLineAdapter$NoteItem_ViewBinding
implements Unbinder {
    /**
     * Holder being filled; null after unbind, which is what makes a second unbind throw.
     */
    private NewTimeLineAdapter.NoteItem target;

    @UiThread
    public NewTimeLineAdapter$NoteItem_ViewBinding(NewTimeLineAdapter.NoteItem noteItem, View view) {
        this.target = noteItem;
        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another type.
        noteItem.iv_mark = Utils.findRequiredViewAsType(view, R.id.iv_mark, "field 'iv_mark'", ImageView.class);
        noteItem.tvMarkNum = Utils.findRequiredViewAsType(view, R.id.tv_unfinish_mark, "field 'tvMarkNum'", TextView.class);
        noteItem.leftMark = Utils.findRequiredViewAsType(view, R.id.left_mark, "field 'leftMark'", RelativeLayout.class);
        noteItem.mMessage = Utils.findRequiredViewAsType(view, R.id.tv_tatus_tex, "field 'mMessage'", TextView.class);
        noteItem.bottomLine = Utils.findRequiredViewAsType(view, R.id.bottom_line, "field 'bottomLine'", ImageView.class);
        noteItem.mDate = Utils.findRequiredViewAsType(view, R.id.status_data, "field 'mDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTimeLineAdapter.NoteItem noteItem = this.target;
        if (noteItem == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        noteItem.iv_mark = null;
        noteItem.tvMarkNum = null;
        noteItem.leftMark = null;
        noteItem.mMessage = null;
        noteItem.bottomLine = null;
        noteItem.mDate = null;
    }
}
