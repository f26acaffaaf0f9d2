/*
 * Completes a memo save that also confirms the selection. It resets the note editor to its add
 * state and stores the checked memos in preferences. It then returns them to the caller with
 * result code 400 and closes the screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.SpUtils;

import java.util.ArrayList;

class RestMemoConfirmCallback extends BaseCallback<BaseResp> {
    final RestMemoActivity activity;
    final ArrayList list;
    final Intent intent;

    RestMemoConfirmCallback(RestMemoActivity activity, ArrayList list, Intent intent) {
        this.activity = activity;
        this.list = list;
        this.intent = intent;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        activity.toast(R.string.saved_successfully);
        // Together with the next four lines, this leaves edit mode: the add label in lowercase,
        // the add icon, adapter view mode 0, and the edit flag cleared.
        activity.mEditMyNote.setText(
                activity.getString(R.string.Add_Notes).toLowerCase());
        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.icon_add);
        activity.mEditMyNote.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        activity.myNotesAdapter.setViewMode(0);
        activity.myNotesAdapter.notifyDataSetChanged();
        activity.iseidt = false;
        // A null or empty list stores "" rather than JSON, so a later read finds no checked memos.
        if(list != null && !list.isEmpty()){
            SpUtils.putString("rest_memo_checked", JsonUtils.toJson2(list));
        }else{
            SpUtils.putString("rest_memo_checked", "");
        }
        // The list is put into the extra even when it is null or empty, so the caller always gets
        // the "restaurantMemo" key.
        intent.putExtra("restaurantMemo", list);
        activity.setResult(400, intent);
        activity.finish();
    }
}
