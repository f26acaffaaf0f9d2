/*
 * Feeds a grouped, swipeable address list in which each GroupEntity supplies a header and a list
 * of Address children; groups are not swipeable and children are. bindChildView fills each address
 * row, rebuilds its recipient lines and wires four buttons. Select posts the address on the
 * EventBus and opens MainActivity. Delete and share open dialogs whose listeners,
 * DeleteConfirmListener and ShareInputHandler, carry the work on. Edit delegates to
 * EditAddressClickListener. The context is cast to MyAddressActivity in several places, so the
 * adapter expects that activity as its host.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.BaseViewHolder;
import com.lanvito.takeoutfood.adapter.coupon.BaseGroupedAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.GroupEntity;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MyAddressActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupedAddressAdapter extends BaseGroupedAdapter {

    /**
     * May be null, in which case getGroupCount reports zero groups; the list passed in is kept as
     * the same object.
     */
    private ArrayList<GroupEntity> groups;

    public GroupedAddressAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getGroupLayoutRes(int viewType) {
        return R.layout.address_group;
    }

    @Override
    public boolean isGroupSwipeable(int groupPosition) {
        return false;
    }

    @Override
    public boolean isChildSwipeable(int groupPosition) {
        return true;
    }

    @Override
    public int getChildViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildLayoutRes(int viewType) {
        return R.layout.address_list_item;
    }

    @Override
    public void bindGroupHeader(BaseViewHolder holder, int groupPosition) {
        holder.setText2(R.id.tvHeader, groups.get(groupPosition).getHeader());
    }

    @Override
    public int getChildCount(int groupPosition) {
        ArrayList<Address> children = groups.get(groupPosition).getChildren();
        // A null children list counts as zero children.
        return children == null ? 0 : children.size();
    }

    @Override
    public void onBindGroupItem(BaseViewHolder holder, int groupPosition) {
        GroupEntity groupEntity = groups.get(groupPosition);

    }

    @Override
    public void bindChildView(BaseViewHolder holder, int groupPosition, int childPosition) {
        Address address = groups.get(groupPosition).getChildren().get(childPosition);
        // tagId 5000 maps to ic_me and 5001 to ic_home; every other value, including unknown ids,
        // falls back to ic_office.
        int tagIcon = address.tagId == 5000 ? R.drawable.ic_me : address.tagId == 5001 ? R.drawable.ic_home : R.drawable.ic_office;
        // Tag text and icon are set only when tagString is non-empty; otherwise those views are
        // cleared.
        if (!TextUtils.isEmpty(address.tagString)) {
            holder.setText2(R.id.tv_address_tag, address.tagString);
            holder.setImageResource2(R.id.iv_address_tag, tagIcon);
        } else {
            holder.setText2(R.id.tv_address_tag, "");
            holder.setImageResource2(R.id.iv_address_tag, 0);
        }
        holder.setText2(R.id.tvApartment, address.apartment);
        holder.setText2(R.id.tvDetailAddress, address.detailAddress);

        LinearLayout addressViaRecipientLayout = (LinearLayout) holder.findView(R.id.addressViaRecipientLayout);
        // Row views are recycled, so recipient lines from a previously bound address must be
        // removed first, or they would pile up on each rebind.
        addressViaRecipientLayout.removeAllViews();
        List<Recipient> recipients = address.recipients;
        if (recipients != null && recipients.size() > 0) {
            for (Recipient recipient : address.recipients) {
                TextView recipientAddressTextView = new TextView(context);
                // Each recipient line gets 6dp of top and bottom padding, converted to pixels.
                recipientAddressTextView.setPadding(0, DensityUtils2.dp2px(6.0F), 0, DensityUtils2.dp2px(6.0F));
                // With both numbers a line reads "name A / B"; when number2 is empty only number1
                // follows the name.
                String numbers = TextUtils.isEmpty(recipient.number2) ? recipient.number1 : recipient.number1 + " / " + recipient.number2;
                recipientAddressTextView.setText(recipient.name + " " + numbers);
                addressViaRecipientLayout.addView(recipientAddressTextView);
            }
        }

        // Listeners are reset on every bind so each button captures the address of the row
        // currently shown, not one from a recycled row.
        holder.findView(R.id.btnDelete).setOnClickListener(v -> confirmDelete(address));
        holder.findView(R.id.btnSelectAddress).setOnClickListener(v -> selectAddress(address));
        holder.findView(R.id.btnShare).setOnClickListener(v -> shareAddress(address));
        holder.findView(R.id.btnEdit).setOnClickListener(new EditAddressClickListener(this, address));
    }

    private void selectAddress(Address address) {
        // The address goes to every subscriber on the default EventBus before MainActivity starts
        // with the TabName extra set to restuarantTab.
        EventBus.getDefault().post(address);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("TabName", "restuarantTab");
        context.startActivity(intent);
    }

    private void confirmDelete(Address address) {
        MobclickAgent.onEvent(context.getApplicationContext(), "MyAddressListDelete");
        // Only the dialog listener's right-button callback sends the delete; the left one does
        // nothing.
        DialogUtils.showPublicDialogWithGravity((MyAddressActivity) context, context.getString(R.string.confirm_address_delete), context.getString(R.string.cancel), context.getString(R.string.delete), new DeleteConfirmListener(this, address), Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
    }

    private void shareAddress(Address address) {
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "MyAddressShare");
        MobclickAgent.onEvent(context.getApplicationContext(), "MyAddressSwipeToShare");
        // The prefilled share text is tagString, a newline, then the read_privacy string;
        // ShareInputHandler receives whatever text the user confirms.
        String content = address.tagString + "\n" + context.getString(R.string.read_privacy);
        DialogUtils.showInputDialog((MyAddressActivity) context, context.getString(R.string.share_address), content, context.getString(R.string.cancel), context.getString(R.string.send), new ShareInputHandler(this, address));
    }
}
