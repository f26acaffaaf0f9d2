/*
 * Connects HotNoteListAdapter.NoteItem's mTvName to the R.id.tv_name TextView of one row, throwing
 * if that view is missing or not a TextView. unbind clears the field again, and a second unbind
 * throws.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class HotNoteListAdapter$NoteItem_ViewBinding implements Unbinder {
  private HotNoteListAdapter.NoteItem target;

  @UiThread
  public HotNoteListAdapter$NoteItem_ViewBinding(HotNoteListAdapter.NoteItem target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNoteListAdapter.NoteItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
