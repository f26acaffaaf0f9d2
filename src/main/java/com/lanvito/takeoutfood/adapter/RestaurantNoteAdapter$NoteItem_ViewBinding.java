/*
 * Binds NoteItem's checkbox field to the AppCompatCheckBox with id checkbox in the row, and unbind
 * sets it back to null. A second unbind throws.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RestaurantNoteAdapter$NoteItem_ViewBinding implements Unbinder {
  private RestaurantNoteAdapter$NoteItem target;

  @UiThread
  public RestaurantNoteAdapter$NoteItem_ViewBinding(RestaurantNoteAdapter$NoteItem target,
      View source) {
    this.target = target;

    // This throws if the view with this id is missing or is not an AppCompatCheckBox.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantNoteAdapter$NoteItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
  }
}
