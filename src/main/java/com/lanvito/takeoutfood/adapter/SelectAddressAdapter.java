/*
 * Feeds the address picker list with three kinds of rows: suggested addresses, addresses marked
 * canuse and addresses without that mark. getItemViewType picks the kind for each position from
 * the separately supplied addresses list, createItemHolder maps that kind to a holder class, and
 * each holder's bind fills its views from one Address. Usable rows build a styled address line
 * with an inline image, show the first recipient, and open either the order screen or the
 * room-address editor. Suggestion rows open the map picker. Several click handlers cast the
 * context to SelectAddressActivity, so that activity must host the adapter.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.ui.activity.AddressFromMapActivity;
import com.lanvito.takeoutfood.ui.activity.MakeOrderActivity;
import com.lanvito.takeoutfood.ui.activity.RoomAddressActivity;
import com.lanvito.takeoutfood.ui.activity.SelectAddressActivity;
import com.lanvito.takeoutfood.utils.DensityUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.widget.AlignTextSpan;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter extends LoadingListAdapter<Address> {


    /**
     * Read only by getItemViewType, it must hold the same addresses in the same order as the list
     * given to the constructor, because one position indexes both. Until setAddresses runs it is
     * null and no view type can be computed.
     */
    private ArrayList<Address> addresses;
    /**
     * @param context 上下文
     * @param list    列表
     */
    public SelectAddressAdapter(Context context, List<Address> list) {
        super(context, list);
    }

    public void setAddresses(ArrayList<Address> addresses) {

        this.addresses = addresses;
    }

    @Override
    protected ItemViewBinder<Address> createItemHolder(int viewType) {
         // View types 1, 2 and 3 come from getItemViewType; any other value yields null instead of
         // a holder.
         if (viewType == 1){
            return new UseAddressItem();

        }else if (viewType == 2){
            return new UnUseAddressItem();
        }else if (viewType == 3){
            return new SuggestAddressItem();
        }
        return null;
    }

    /**
     * Renders text as a single-line white label on the select_give_up_address_ic background and
     * returns it as a drawable built from a snapshot of an off-screen TextView.
     */
    public Drawable textToDrawable(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setSingleLine();
        textView.setBackgroundResource(R.drawable.select_give_up_address_ic);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        // dp2px converts first because COMPLEX_UNIT_PX takes raw pixels, which gives 11dp text on
        // every screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(11.0F));
        textView.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the view take its natural size for the text.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        // Laying out at the measured size gives the view real bounds; without it the drawing cache
        // has nothing to capture.
        textView.layout(0, 0, textView.getMeasuredWidth(),
                textView.getMeasuredHeight());
        textView.buildDrawingCache();
        // The cached image is turned into a bitmap before the cache is destroyed on the next line.
        Bitmap bitmap = Bitmap.createBitmap(textView.getDrawingCache());
        textView.destroyDrawingCache();
        Drawable drawable = new BitmapDrawable(bitmap);
        return drawable;
    }

    /**
     * 建议地址
     */
    public class SuggestAddressItem extends ItemViewBinder<Address> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.suggerContent)
        LinearLayout mSuggerContent;

        @Override
        public void bind(Address bean, int position) {
            // Only the apartment text is filled in; tapping the content area opens
            // AddressFromMapActivity with is_from_order set to true.
            tvAddress.setText(bean.apartment);

            mSuggerContent.setOnClickListener(v -> {
                Intent intent = new Intent(context, AddressFromMapActivity.class);
                intent.putExtra("is_from_order",true);
                context.startActivity(intent);
            });

        }

        @Override
        protected int getLayoutId() {
            return R.layout.select_addreess_item;
        }
    }
    /**
     * 不可用地址
     */
    public class UnUseAddressItem extends ItemViewBinder<Address> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_recipient)
        TextView tvRecipient;

        @Override
        public void bind(Address bean, int position) {

            // Visibility is set in both branches, because a reused row would otherwise keep the
            // title state of the address it showed before.
            if (bean.showTitle) {
                title.setVisibility(View.VISIBLE);
            } else {

                title.setVisibility(View.GONE);
            }
            // Only the first recipient is shown, as name and number1 joined by a space. When
            // LocaleUtils.isEmptyList reports no recipients, the line is hidden.
            if (!LocaleUtils.isEmptyList(bean.recipients)) {
                Recipient recipient = bean.recipients.get(0);
                tvRecipient.setVisibility(View.VISIBLE);
                tvRecipient.setText(recipient.name + " " + recipient.number1);

            } else {
                tvRecipient.setVisibility(View.GONE);
            }


            tvAddress.setText(bean.apartment);

        }

        @Override
        protected int getLayoutId() {
            return R.layout.select_not_use_address_item;
        }
    }

    /**
     * 可用地址
     */
    public class UseAddressItem extends ItemViewBinder<Address> {
        final SelectAddressAdapter adapter = SelectAddressAdapter.this;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.tv_recipient)
        TextView tvRecipient;
        @BindView(R.id.rel_deliver_adress)
        RelativeLayout relDeliverAddress;
        @BindView(R.id.test)
        RelativeLayout test;
        @BindView(R.id.liner_content)
        LinearLayout mLinerContent;
        @BindView(R.id.editAddress)
        ImageView editAddress;
        @BindView(R.id.tv_delivery_address)
        TextView tvDeliveryAddress;

        @Override
        public void bind(final Address bean, int position) {
            // The check mark follows isselect. Both branches set visibility so a reused row does
            // not keep a stale mark.
            if (bean.isselect) {
                ivSelected.setVisibility(View.VISIBLE);
            } else {
                ivSelected.setVisibility(View.GONE);
            }
            // Builds three spaces, then the apartment, then the road in parentheses when present,
            // then detailAddress. For apartment "A12", addrRoad "Main St" and detailAddress "Gate
            // 3" this gives "   A12(Main St)Gate 3".
            StringBuilder before = new StringBuilder("   ");
            StringBuilder address = before.append(bean.apartment);
            String addrRoad;
            if (!TextUtils.isEmpty(bean.addrRoad)) {
                addrRoad = "(" + bean.addrRoad + ")";
            }else {
                addrRoad = "";
            }
            StringBuilder append = address.append(addrRoad);
            StringBuilder append1 = append.append(bean.detailAddress);

            // The img tag makes Html.fromHtml ask TagImageGetter for a drawable and place an
            // ImageSpan holding it at the start of the text.
            String text = "<img src="+"‘strawberry’"+"><font>" + append1.toString() + "</font>";
            Spanned htmlSpanned = Html.fromHtml(text, new TagImageGetter(this,bean), null);
            // The cast is needed to add and remove spans. If fromHtml returned another Spanned
            // type, the text would be shown with its plain ImageSpan.
            if (htmlSpanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder sb = (SpannableStringBuilder) htmlSpanned;
                ImageSpan[] spans = sb.getSpans(0, htmlSpanned.length(), ImageSpan.class);
                for (ImageSpan span : spans) {
                    int start = htmlSpanned.getSpanStart(span);
                    int end = htmlSpanned.getSpanEnd(span);
                    Drawable drawable = span.getDrawable();
                    // Each ImageSpan is replaced by an AlignTextSpan over the same range with the
                    // same drawable, and the original span is removed at the end of the loop body.
                    AlignTextSpan span1 = new AlignTextSpan(drawable, 1);
                    sb.setSpan(span1, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    // When a road is present, its parenthesised part is drawn gray at 36px.
                    // Offsets start at 2, where the apartment begins after the image character and
                    // the leading spaces that Html.fromHtml collapses to one. With apartment "A12"
                    // and addrRoad "(Main St)", start2 = 3 + 2 = 5 and start1 = 3 + 9 + 2 = 14,
                    // which covers "(Main St)". Being inside the loop, this runs once per image
                    // span.
                    if (!TextUtils.isEmpty(bean.addrRoad)){
                        int start1 = bean.apartment.length() + addrRoad.length() + 2;
                        int start2 = bean.apartment.length() + 2;
                        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#999999"));
                        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(36);
                        sb.setSpan(span2, start2, start1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        sb.setSpan(span3, start2, start1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    }

                    sb.removeSpan(span);

                }
            }


            tvDeliveryAddress.setText(htmlSpanned);

            if (!LocaleUtils.isEmptyList(bean.recipients)) {
                Recipient recipient = bean.recipients.get(0);
                tvRecipient.setVisibility(View.VISIBLE);
                tvRecipient.setText(recipient.name + " " + recipient.number1);

            } else {
                tvRecipient.setVisibility(View.GONE);
            }
            // Choosing an address needs at least one recipient; without one only a toast appears.
            // With one, it opens MakeOrderActivity with the Address as the address extra and
            // finishes the picker, which requires the context to be a SelectAddressActivity.
            mLinerContent.setOnClickListener(v -> {
                if (LocaleUtils.isEmptyList(bean.recipients)) {
                    ToastUtils.show(R.string.add_a_recipient_or_choose_an_existing_one_from_the_save_address_tab);
                } else {
                    Intent intent = new Intent(context, MakeOrderActivity.class);
                    intent.putExtra("address", bean);
                    context.startActivity(intent);
                    ((SelectAddressActivity) context).finish();

                }
            });
            // Editing opens RoomAddressActivity for a result; the hosting SelectAddressActivity
            // gets the reply in onActivityResult under request code 100.
            editAddress.setOnClickListener(v -> {
                Intent intent = new Intent(context, RoomAddressActivity.class);
                intent.putExtra("address", bean);
                ((SelectAddressActivity) context).startActivityForResult(intent, 100);

            });


        }

        @Override
        protected int getLayoutId() {
            return R.layout.select_use_address_item;
        }
    }

    @Override
    public int getItemViewType(int position) {
           // Suggestions take priority: an address with issugges set is type 3 even when canuse is
           // also true. Otherwise canuse selects type 1, and its absence selects type 2.
           Address address = addresses.get(position);
        if (address.issugges){
            return 3;
        }
        if (address.canuse) {
            return 1;
        } else {
            return 2;
        }

    }
}
