/*
 * Reacts to a tap on a suggested memo tag by logging an analytics event that carries the tag text,
 * then adding that text to the activity's memo field.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.AppOrderTips;
import com.umeng.analytics.MobclickAgent;

class ApplyForRefundTipsListener implements LoadingListAdapter.OnItemClickListener {
  final ApplyForRefundActivity activity;

  ApplyForRefundTipsListener(ApplyForRefundActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClickListener(Object obj, int position) {
    AppOrderTips tips = (AppOrderTips) obj;
    MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "RestNote_ClickSuggestLabel",
        tips.memoDesc);
    // An empty field takes the tag text alone; otherwise it is appended after a comma, so tapping
    // "A" and then "B" leaves "A,B", and tapping the same tag twice adds it twice.
    if (activity.etMemo.getText().length() == 0) {
      activity.etMemo.setText(tips.memoDesc);
    } else {
      activity.etMemo.setText(activity.etMemo.getText() + "," + tips.memoDesc);
    }
  }
}
