/*
 * Binds payment-method rows in a chooser dialog. The Provider string picks each row's title and
 * icon, and a Mastercard row shows the saved card's last four digits. Cash takes two taps: the
 * first sets isMore and rebinds, so the row shows moreOption instead of the selected icon. The
 * second tap dismisses the dialog and reports the choice. Other providers are reported on the
 * first tap, and PaymentMethodDismissListener resets isMore when the dialog closes.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;
import com.lanvito.takeoutfood.bean.PaymentMethod;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.listener.PaymentMethodListener;

import java.util.List;

class PaymentMethodAdapter extends BaseRecyclerAdapter<PaymentMethod> {
  final Activity activity;

  final Dialog dialog;

  final PaymentMethodListener listener;

  PaymentMethodAdapter(Context context, int layoutId, List<PaymentMethod> datas, Activity activity,
      Dialog dialog, PaymentMethodListener listener) {
    super(context, layoutId, datas);
    this.activity = activity;
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  protected void convert(final ViewHolder2 holder, final PaymentMethod item, final int position) {
    TextView card_desc = (TextView) holder.getView(R.id.card_desc);
    ImageView selectedIcon = (ImageView) holder.getView(R.id.selectedIcon);
    final LinearLayout moreOption = (LinearLayout) holder.getView(R.id.moreOption);
    // Rows are recycled, so the card line is hidden first and shown again only for a Mastercard
    // with a saved card.
    card_desc.setVisibility(View.GONE);
    Drawable drawable = null;
    String title = "";
    // Provider must be non-null, because every comparison calls equals on it.
    final String option = item.Provider;
    if (option.equals("Cash")) {
      title = activity.getString(R.string.order_label_cash_on_delivery);
      drawable = ContextCompat.getDrawable(activity, R.drawable.ic_pay_cash);
    } else if (option.equals("Alipay")) {
      title = activity.getString(R.string.make_order_alipay_option);
      drawable = ContextCompat.getDrawable(activity, R.drawable.ic_payment_alipay);
    } else if (option.equals("WeChat")) {
      title = activity.getString(R.string.make_order_ali_pay);
      drawable = ContextCompat.getDrawable(activity, R.drawable.ic_payment_wechat);
    } else if (option.equals("Mastercard")) {
      // Name and rate are joined by string concatenation with nothing between them.
      title = item.Name + item.rate;
      drawable = ContextCompat.getDrawable(activity, R.drawable.stripe_icon);
      User user = UserPrefs.loadUser(activity);
      if (user.masterCard != null) {
        card_desc.setVisibility(View.VISIBLE);
        String cardNumber = user.masterCard.number;
        // Masks all but the last four characters: the number "5555444433331234" shows as "xxxx
        // xxxx 1234". A number shorter than four characters throws.
        card_desc.setText("xxxx xxxx " + cardNumber.substring(cardNumber.length() - 4));
      }
    } else {
      title = item.Name;
    }
    if (drawable != null) holder.setImageDrawable(R.id.iconOption, drawable);
    holder.setText(R.id.titleOption, title);
    // An unexpanded Cash row shows the selected icon, while an expanded Cash row and every other
    // provider show moreOption. INVISIBLE keeps each hidden view's space, so the row layout does
    // not shift.
    if (option.equals("Cash")) {
      if (!item.isMore) {
        selectedIcon.setVisibility(View.VISIBLE);
        moreOption.setVisibility(View.INVISIBLE);
      } else {
        selectedIcon.setVisibility(View.INVISIBLE);
        moreOption.setVisibility(View.VISIBLE);
      }
    } else {
      selectedIcon.setVisibility(View.INVISIBLE);
      moreOption.setVisibility(View.VISIBLE);
    }
    final Dialog dialog = this.dialog;
    final PaymentMethodListener listener = this.listener;
    holder.setOnClickListener(R.id.paymentLayout, v -> {
      if (option.equals("Cash")) {
        if (!item.isMore) {
          item.isMore = true;
          // Rebinds all rows so the Cash row switches to its expanded look; the dialog stays open.
          notifyDataSetChanged();
        } else {
          DialogUtils.dismissSafely(dialog);
          if (listener != null) {
            listener.onPaymentSelected(item);
          }
        }
      } else {
        DialogUtils.dismissSafely(dialog);
        if (listener != null) {
          listener.onPaymentSelected(item);
        }
      }
    });
  }
}
