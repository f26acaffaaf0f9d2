/*
 * Lists recipients as rows that show a title, a name, a first number and an optional second
 * number. Each row has an edit action that hands the recipient back to the hosting recipient list
 * screen. The list type given to the constructor decides the row title. One row holder type serves
 * every position.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.ui.activity.RecipientListActivity;

import java.util.List;

public class RecipientAdapter extends LoadingListAdapter<Recipient> {

    private Context mContext;
    /**
     * A value of 1 labels rows with the bound-number title; any other value uses the contact
     * title.
     */
    private int listType;


    public RecipientAdapter(Context context, List<Recipient> items, int listType) {
        super(context, items);
        this.mContext = context;
        this.listType = listType;

    }

    @Override
    protected ItemViewBinder<Recipient> createItemHolder(int viewType) {
        // Every view type gets the same recipient row holder.
        return new RecipientItemView();
    }

    class RecipientItemView extends ItemViewBinder<Recipient> {

        @BindView(R.id.tv_item_recipient_edit)
        TextView mIvItemRecipientEdit;
        @BindView(R.id.tv_item_recipient_name)
        TextView mTvItemRecipientName;
        @BindView(R.id.tv_item_recpent_title)
        TextView mTvItemRecipentTitle;
        @BindView(R.id.tv_item_number2)
        TextView mTvItemNumber2;
        @BindView(R.id.tv_item_recipient_number2)
        TextView mTvItemRecipientNumber2;
        @BindView(R.id.tv_item_recipient_number)
        TextView mTvItemRecipientNumber;


        @Override
        protected int getLayoutId() {
            return R.layout.item_recipient;
        }

        @Override
        public void bind(Recipient recipient, int pos) {

            if (context instanceof RecipientListActivity) {
                if (((RecipientListActivity) context).isFormPack) {
                    mTvItemRecipentTitle.setText(context.getString(R.string.is_pack_contact));
                } else {
                    mTvItemRecipentTitle.setText(context.getString(R.string.Contact));
                }
            }

            // This branch runs after the pack-flag check above, so the list type decides the title
            // text that is finally shown.
            if (listType == 1) {
                mTvItemRecipentTitle.setText(context.getString(R.string.bind_number));
            } else {
                mTvItemRecipentTitle.setText(context.getString(R.string.Contact));
            }

            mTvItemRecipientName.setText(recipient.name);
            mTvItemRecipientNumber.setText(recipient.number1);

            // An empty or null second number hides both the number and its label. This keeps a
            // recycled row from showing a previous recipient's second number.
            if (!TextUtils.isEmpty(recipient.number2)) {
                mTvItemRecipientNumber2.setText(recipient.number2);
                mTvItemRecipientNumber2.setVisibility(View.VISIBLE);
                mTvItemNumber2.setVisibility(View.VISIBLE);
            } else {
                mTvItemRecipientNumber2.setVisibility(View.GONE);
                mTvItemNumber2.setVisibility(View.GONE);
            }

            // The edit action casts the context to the recipient list screen and passes it the
            // recipient bound to this row.
            mIvItemRecipientEdit.setOnClickListener(v -> {
                    ((RecipientListActivity) context).go2RecipientInfo(recipient);
            });

        }
    }

}
