/*
 * ButterKnife binding for a delivery timeline row: the constructor finds the date text, the
 * message text and the TimelineView in the source view and assigns them to the holder. unbind
 * clears the target, then nulls all three fields, and throws if it is called after the bindings
 * were already cleared.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.TimelineView;

public class TimeLineAdapter$TimeLineViewHolder_ViewBinding implements Unbinder {
  private TimeLineAdapter.TimeLineViewHolder target;

  @UiThread
  public TimeLineAdapter$TimeLineViewHolder_ViewBinding(TimeLineAdapter.TimeLineViewHolder target,
      View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.mDate, "field 'mDate'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.mMessage, "field 'mMessage'", TextView.class);
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.mTimelineView, "field 'mTimelineView'", TimelineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineAdapter.TimeLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the null check above reject a repeated unbind.
    this.target = null;

    target.mDate = null;
    target.mMessage = null;
    target.mTimelineView = null;
  }
}
