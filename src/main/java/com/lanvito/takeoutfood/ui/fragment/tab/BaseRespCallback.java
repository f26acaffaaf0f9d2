/*
 * Reacts to a basic server reply: error code zero reloads the order fragment's data through
 * initData(true, false), and any other code toasts the reply's message.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

class BaseRespCallback extends ResponseObserver<BaseResp> { final NewOrderFragment fragment; BaseRespCallback(NewOrderFragment fragment){this.fragment=fragment;} @Override public void onSuccess(BaseResp baseResp) { if (baseResp.errorCode == 0) { fragment.initData(true, false); } else { ToastUtils.show(baseResp.message); } }  }
