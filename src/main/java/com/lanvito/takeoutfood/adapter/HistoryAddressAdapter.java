/*
 * Lists saved addresses: every row is an AddressItem built with the adapter's context. Its bind
 * shows a tag icon, a title made of tag and apartment, the detail address, and the first
 * recipient's name and number. Rows whose address has a recipient also get an
 * AddressLongClickListener for that address.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Recipient;

import java.util.List;

public class HistoryAddressAdapter extends LoadingListAdapter<Address> {
    private Context context2;
    public HistoryAddressAdapter(Context context, List<Address> items) {
        super(context, items);
        context2=context;
    }


    @Override
    protected ItemViewBinder<Address> createItemHolder(int viewType) {
        return new AddressItem(context2);
    }

    public class AddressItem extends ItemViewBinder<Address> {
        private Context context3;
        @BindView(R.id.addressIcon)
        ImageView addressIcon;
        @BindView(R.id.address_title)
        TextView addressTitle;

        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.item_view)
        RelativeLayout item_view;
        public AddressItem(Context context){
            this.context3=context;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_history_address;
        }

        @Override
        public void bind(final Address address, final int position) {

            // The icon changes only when tagString is non-empty; otherwise the row keeps whatever
            // icon it already showed. Tag id 5000 picks the home drawable, 5001 the company
            // drawable, and any other id the other-address drawable.
            if(!TextUtils.isEmpty(address.tagString)){
                int tagId=address.tagId;
                if(tagId==5000){
                    addressIcon.setImageResource(R.drawable.icon_home_address);
                }else if(tagId==5001){
                    addressIcon.setImageResource(R.drawable.icon_company_address);

                }else{
                    addressIcon.setImageResource(R.drawable.icon_my_address_other);
                }
            }
            // The title joins tag and apartment with a bar: tag Home and apartment 3B show
            // Home|3B, and a null part prints as null.
            addressTitle.setText(address.tagString+"|"+address.apartment);
            // An empty detailAddress clears the text.
            if (!TextUtils.isEmpty(address.detailAddress)) {
                tvAddress.setText(address.detailAddress);
            } else {
                tvAddress.setText("");
            }
            // Only the first recipient is shown. With no recipients the long-click listener is
            // cleared, so a recycled row does not keep acting on an earlier address.
            if (address.recipients!=null&&address.recipients.size()>0) {
                tvUserInfo.setVisibility(View.VISIBLE);
                Recipient currentRecipient = address.recipients.get(0);
                tvUserInfo.setText(currentRecipient.name + " " + currentRecipient.number1);
                item_view.setOnLongClickListener(new AddressLongClickListener(this,address));
            }else{
                tvUserInfo.setVisibility(View.GONE);
                item_view.setOnLongClickListener(null);
            }
        }
    }
}
