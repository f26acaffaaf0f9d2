/*
 * Shows the recipients attached to one delivery address, with a section title only above the first
 * row and an edit icon on every row. Tapping edit logs an analytics event with the 1-based row
 * number. It then opens the recipient info screen with the recipient, the city, the address id and
 * whether this is the only recipient. The adapter keeps its own reference to the current list so
 * that the count stays in step after replaceItems.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.lanvito.takeoutfood.R;

import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.ui.activity.RecipientInfoActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RecipientListAdapter extends LoadingListAdapter<Recipient> {

    public String addressId;
    public String city;
    /**
     * This is the list last passed in through the constructor or replaceItems. Only its size is
     * read, when the info screen is opened.
     */
    public List<Recipient> recipients;

    public RecipientListAdapter(Context context, List<Recipient> items, String addressId, String city) {
        super(context, items);
        this.addressId = addressId;
        this.city = city;
        this.recipients = items;
    }

    @Override
    protected ItemViewBinder<Recipient> createItemHolder(int viewType) {
        return new RecipientItem(context);
    }

    private void openRecipientInfo(Recipient recipient, int pos) {
        // The event label is 1-based: position 0 is logged as "1" and position 2 as "3".
        MobclickAgent.onEvent(context, "MyAddressEditRecipient", "" + (pos + 1));
        Intent intent = new Intent(context, RecipientInfoActivity.class);
        intent.putExtra("recipient_detail", recipient);
        intent.putExtra("current_city", city);
        intent.putExtra("current_address_id", addressId);
        // show_delete is true only when exactly one recipient is listed. For example, a list of
        // one sends true and a list of three sends false.
        intent.putExtra("show_delete", recipients.size() == 1 ? true : false);
        context.startActivity(intent);
    }

    @Override
    public void replaceItems(List<Recipient> items) {
        // Updating the local reference after the base replace keeps the size read by
        // openRecipientInfo matching the displayed list.
        super.replaceItems(items);
        recipients = items;
    }

    public class RecipientItem extends ItemViewBinder<Recipient> {

        @BindView(R.id.title)
        TextView tv_title;
        @BindView(R.id.btn_edit)
        ImageView btn_edit;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.phone1)
        TextView tv_phone1;
        @BindView(R.id.phone2)
        TextView phone2;
        @BindView(R.id.mPhone2View)
        LinearLayout mPhone2View;
        private Context itemContext;

        public RecipientItem(Context itemContext) {
            this.itemContext = itemContext;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_recipient_for_address_list;
        }

        @Override
        public void bind(Recipient item, int pos) {
            // Only the first row shows the section title. Every other row hides it explicitly,
            // which also resets rows that are recycled from position 0.
            if (pos == 0) {
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            // Each text is set for a non-empty value. An empty value clears the view, and the
            // second-phone view is hidden when there is no second number.
            if (!TextUtils.isEmpty(item.number2)) {
                phone2.setText(item.number2);
                mPhone2View.setVisibility(View.VISIBLE);
            } else {
                phone2.setText("");
                mPhone2View.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.name)) {
                tv_name.setText(item.name);
            } else {
                tv_name.setText("");
            }

            if (!TextUtils.isEmpty(item.number1)) {
                tv_phone1.setText(item.number1);
            } else {
                tv_phone1.setText("");
            }

            btn_edit.setOnClickListener(v -> openRecipientInfo(item, pos));
        }

    }
}
