package com.lanvito.takeoutfood.ui.activity;

import android.graphics.drawable.Drawable;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.BaseCallback;

/**
 * Handles a plain memo save. It shows the saved toast and switches the note editor back from edit
 * mode to its add state: lowercase label, add icon, adapter mode 0 and the edit flag cleared.
 * Unlike the confirm variant, it keeps the screen open and stores nothing locally.
 */
class RestMemoSaveCallback extends BaseCallback<BaseResp> {
    final RestMemoActivity activity;

    RestMemoSaveCallback(RestMemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        activity.toast(R.string.saved_successfully);
        activity.mEditMyNote.setText(
                activity.getString(R.string.Add_Notes).toLowerCase());
        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.icon_add);
        activity.mEditMyNote.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        activity.myNotesAdapter.setViewMode(0);
        activity.myNotesAdapter.notifyDataSetChanged();
        activity.iseidt = false;
    }
}
