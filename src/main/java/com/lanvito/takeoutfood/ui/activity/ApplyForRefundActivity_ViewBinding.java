/*
 * Binds ApplyForRefundActivity's five view fields to views found by id in a source view, and
 * clears them on unbind. Each lookup is required and checked against its widget class, so a layout
 * without one of these ids fails at binding time.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ApplyForRefundActivity_ViewBinding implements Unbinder {
  private ApplyForRefundActivity target;

  @UiThread
  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target, View source) {
    this.target = target;

    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.mHotNotes = Utils.findRequiredViewAsType(source, R.id.Hot_notes, "field 'mHotNotes'", RecyclerView.class);
    target.mHtotNoteView = Utils.findRequiredViewAsType(source, R.id.hot_note_view, "field 'mHtotNoteView'", LinearLayout.class);
    target.TopTips = Utils.findRequiredViewAsType(source, R.id.topTips, "field 'TopTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForRefundActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before its view fields, so this object stops holding the
    // activity.
    this.target = null;

    target.etMemo = null;
    target.tvSave = null;
    target.mHotNotes = null;
    target.mHtotNoteView = null;
    target.TopTips = null;
  }
}
