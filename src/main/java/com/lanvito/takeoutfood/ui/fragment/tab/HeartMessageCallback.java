/*
 * Updates the mine tab's message badge from a message poll reply.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.HeartMessageResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * Acts only when the error code is zero and both data and message are present. An unread count
 * above zero updates the badge; otherwise any existing badge is hidden.
 */
class HeartMessageCallback extends ResponseObserver<HeartMessageResp> { final MineFragment fragment; HeartMessageCallback(MineFragment fragment){this.fragment=fragment;} @Override public void onSuccess(HeartMessageResp heartMessageResp) { if (heartMessageResp.errorCode == 0 && heartMessageResp.data != null && heartMessageResp.data.message != null) { if (heartMessageResp != null && heartMessageResp.data.unread > 0) { fragment.updateMessageBadge(heartMessageResp); } else { if (fragment.qBadgeView != null) { fragment.qBadgeView.hide(false); } } } }  }
