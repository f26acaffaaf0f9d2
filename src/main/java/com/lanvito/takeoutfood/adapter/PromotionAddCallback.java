/*
 * Handles the warning check before a showcase promotion's deal detail opens. With error code 0 the
 * first warning that has text and a code other than 1 is stored on the item's adapter and shown in
 * a dialog handled by ShowCaseWarningConfirmListener. If no warning qualifies, the deal detail
 * opens directly. A non-zero error code shows the server message as a toast.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Promotion;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.WarningResp;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PromotionAddCallback extends ResponseObserver<WarningResp> {
  /**
   * Row item that supplies both the context used for strings and dialogs and the adapter that
   * holds the warning.
   */
  final ShowCaseSaleListAdapter.ContentItem item;

  final Promotion promotion;

  PromotionAddCallback(
    ShowCaseSaleListAdapter.ContentItem contentItem, Promotion promotion) {
    this.item = contentItem;
    this.promotion = promotion;
  }

  @Override public void onFail(Throwable e) {
    super.onFail(e);
    // The loading indicator is hidden after a failure as well, once the base class has handled the
    // error.
    item.adapter.hideLoading();
  }

  @Override public void onSuccess(WarningResp warningResp) {
    item.adapter.hideLoading();
    if (warningResp.errorCode == 0) {
      // Reset first, so a warning from an earlier promotion cannot suppress opening this one.
      item.adapter.warning = null;
      if (warningResp.data != null) {
        for (Warning warning : warningResp.data) {
          if (TextUtils.isEmpty(warning.waringDesc)) {
            continue;
          }
          if (warning.waringCode == 1) {
            continue;
          }
          item.adapter.warning = warning;
          break;
        }
        if (item.adapter.warning != null) {
          String leftBtnTip = item.context.getString(R.string.cancel);
          if (item.adapter.warning.waringCode == 3) {
            leftBtnTip = item.context.getString(R.string.clear_cart_and_buy);
          }
          DialogUtils.showPublicDialogWithGravity((Activity) item.context,
            item.adapter.warning.waringDesc,
            leftBtnTip, item.context.getString(R.string.confirm),
            new ShowCaseWarningConfirmListener(this, warningResp),
            Gravity.CENTER);
        }
      }
      if (item.adapter.warning == null) {
        // Not reached after a dialog is shown, because the stored warning is non-null. In that
        // case the dialog's listener decides whether the deal opens.
        item.adapter.openDealDetail(promotion);
      }
    } else {
      item.adapter.showToast(warningResp.message);
    }
  }
}
