/*
 * Binds the single text view of a note row to the holder field and clears it on unbind. Unbinding
 * twice throws an IllegalStateException.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RefunNoteListAdapter$NoteItem_ViewBinding implements Unbinder {
	private RefunNoteListAdapter.NoteItem target;

	@UiThread
	public RefunNoteListAdapter$NoteItem_ViewBinding(RefunNoteListAdapter.NoteItem target, View source) {
		this.target = target;

		// Throws if tv_name is missing from the inflated layout or is not a TextView.
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RefunNoteListAdapter.NoteItem target = this.target;
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		
		this.target = null;
		target.mTvName = null;
	}
}
