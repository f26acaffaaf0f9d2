/*
 * Fills RecipientListActivity with the recipients from a response. With error code 0, it logs an
 * analytics event, stores the list on the activity and shows the content state. A RecipientAdapter
 * built with the branch type is attached only for a non-empty list, so a null or empty list shows
 * content with no adapter. Other codes show the error state and toast the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.adapter.RecipientAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.resp.RecipientResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class RecipientListCallback2 extends ResponseObserver<RecipientResp> {
  final RecipientListActivity activity;

  RecipientListCallback2(RecipientListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(RecipientResp recipientResp) {
    if (recipientResp.errorCode == 0) {
      MobclickAgent.onEvent(activity, "PlaceOrderAddRecipientSuccess");
      activity.recipientList = recipientResp.data;
      if (activity.recipientList != null) {
        if (activity.recipientList.size() > 0) {
          final LoadingListAdapter<Recipient> adapter =
              new RecipientAdapter(activity, activity.recipientList, activity.branchType);
          activity.mRvRecipients.setAdapter(adapter);
          adapter.setOnItemClickListener(activity);
        }
      }
      activity.showSuccess();
    } else {
      activity.showError();
      activity.toast(recipientResp.message);
    }
  }
}
