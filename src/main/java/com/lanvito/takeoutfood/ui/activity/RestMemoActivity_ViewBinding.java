/*
 * Connects RestMemoActivity's eight view fields to views looked up by id in the given source view,
 * and clears them again on unbind. The constructor has to run before those fields are used, and
 * unbind succeeds only once per instance.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RestMemoActivity_ViewBinding implements Unbinder {
    private RestMemoActivity target;

    @UiThread
    public RestMemoActivity_ViewBinding(RestMemoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view found is not of the
        // given class; the quoted field name appears in that error.
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'",
                EditText.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'",
                TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
        target.mEditMyNote = Utils.findRequiredViewAsType(source, R.id.tv_edit_my_note, "field 'mEditMyNote'",
                TextView.class);
        target.mHotNotes = Utils.findRequiredViewAsType(source, R.id.hot_notes, "field 'mHotNotes'",
                RecyclerView.class);
        target.mHtotNoteView = Utils.findRequiredViewAsType(source, R.id.hotnote_view, "field " +
                "'mHtotNoteView'", LinearLayout.class);
        target.mNoteView = Utils.findRequiredViewAsType(source, R.id.my_note_view, "field 'mNoteView'",
                LinearLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'",
                RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // running twice; afterwards all the activity's bound fields are null.
        RestMemoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etMemo = null;
        target.tvSave = null;
        target.recyclerView = null;
        target.mEditMyNote = null;
        target.mHotNotes = null;
        target.mHtotNoteView = null;
        target.mNoteView = null;
        target.mRootView = null;
    }
}
