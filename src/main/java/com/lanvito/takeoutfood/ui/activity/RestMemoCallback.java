/*
 * Fills RestMemoActivity's two memo sections from one response, and each section shows only when
 * its list is non-empty. The hot notes section also stays hidden when mBranchType is 1. Saved
 * memos are kept on the activity, and the edit label becomes the lowercase edit string. Listeners
 * are attached and the content state shown after both sections, whatever came back.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.HotNoteListAdapter;
import com.lanvito.takeoutfood.adapter.NoteListAdapter;
import com.lanvito.takeoutfood.bean.resp.RestMemoResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class RestMemoCallback extends ResponseObserver<RestMemoResp> {
  final RestMemoActivity activity;

  RestMemoCallback(RestMemoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(RestMemoResp s) {
    if (s.data != null && !LocaleUtils.isEmptyList(s.data.fasterMemo) && activity.mBranchType
        != 1) {
      activity.hotadapter = new HotNoteListAdapter(activity, s.data.fasterMemo);
      activity.mHtotNoteView.setVisibility(View.VISIBLE);
      activity.mHotNotes.setAdapter(activity.hotadapter);
    } else {
      activity.mHtotNoteView.setVisibility(View.GONE);
    }
    if (s.data != null && !LocaleUtils.isEmptyList(s.data.restMemo)) {
      activity.restMemo = s.data.restMemo;
      activity.myNotesAdapter = new NoteListAdapter(activity, s.data.restMemo);
      activity.recyclerView.setAdapter(activity.myNotesAdapter);
      activity.mEditMyNote.setText(activity.getString(R.string.edit).toLowerCase());
      activity.mNoteView.setVisibility(View.VISIBLE);
    } else {
      activity.mNoteView.setVisibility(View.GONE);
    }
    activity.setListeners();
    activity.showSuccess();
  }
}
