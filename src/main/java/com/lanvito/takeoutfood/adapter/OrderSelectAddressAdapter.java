/*
 * Shows delivery addresses for the order flow in three row styles and turns taps into navigation.
 * getItemViewType picks a style from each Address, createItemHolder builds the matching holder,
 * and each holder's bind fills its views and attaches click handlers. Usable rows draw a tag image
 * before the address text through renderTextDrawable. Tapping a usable row returns the address to
 * the hosting OrderSelectAddressActivity, and the click handlers cast context to that type.
 * Suggestion rows open the map address screen instead.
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
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import com.lanvito.takeoutfood.ui.activity.OrderSelectAddressActivity;
import com.lanvito.takeoutfood.ui.activity.RoomAddressActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.widget.AlignTextSpan;

import java.util.List;

public class OrderSelectAddressAdapter extends LoadingListAdapter<Address> {


    public OrderSelectAddressAdapter(Context context, List<Address> items) {
        super(context, items);


    }

    /**
     * Type numbers follow getItemViewType: 1 is usable, 2 is unusable and 3 is a suggestion; any
     * other value yields null.
     */
    @Override
    protected ItemViewBinder<Address> createItemHolder(int viewType) {
        if (viewType == 1) {
            return new UseAddressItem();
        } else if (viewType == 2) {
            return new UnUseAddressItem();
        } else if (viewType == 3) {
            return new SuggestAddressItem();
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // issugges is tested first, so a suggestion is type 3 even when canuse is true; otherwise
        // canuse picks 1 or 2.
        Address addr = items.get(position);
        if (addr.issugges) {
            return 3;
        } else {
            if (addr.canuse) {
                return 1;
            } else {
                return 2;
            }
        }

    }

    /**
     * Row for an address that can be chosen: it shows a check mark when selected, the tagged
     * address and the first recipient.
     */
    public class UseAddressItem extends ItemViewBinder<Address> {
        final OrderSelectAddressAdapter outer = OrderSelectAddressAdapter.this;

        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.tv_deliveryAddress)
        TextView tvDeliveryAddress;
        @BindView(R.id.tv_recipient)
        TextView tvRecipient;
        @BindView(R.id.rel_deliverAddress)
        RelativeLayout relDeliverAddress;
        @BindView(R.id.test)
        RelativeLayout test;
        @BindView(R.id.liner_content)
        LinearLayout mLinerContent;
        @BindView(R.id.edit_address)
        ImageView editAddress;

        @Override
        protected int getLayoutId() {
            return R.layout.item_use_address;
        }

        @Override
        public void bind(Address addr, int position) {

            //选中的地址的
            if (addr.isselect) {
                ivSelected.setVisibility(View.VISIBLE);
            } else {
                ivSelected.setVisibility(View.GONE);
            }
            StringBuilder address = new StringBuilder();
            String roadName = "";
            if (!TextUtils.isEmpty(addr.addrRoad)) {
                roadName = "(" + addr.addrRoad + ")";
            }

            // The img tag only marks where the ImageGetter's drawable goes; the getter ignores its
            // source and draws addr.tagString. The apartment, the road in parentheses and the
            // detail address follow the spaces.
            String addreStr = "<img src=‘strawberry’><font>" + address.append("   ").append(addr.apartment).append(roadName).append(addr.detailAddress) + "</font>";
            CharSequence charSequence = Html.fromHtml(addreStr, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = renderTextDrawable(addr.tagString);
                    // ImageSpan sizes the drawable by its bounds, so they are set to the bitmap's
                    // intrinsic size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null);
            if (charSequence instanceof SpannableStringBuilder) {
                SpannableStringBuilder sb = (SpannableStringBuilder) charSequence;
                ImageSpan[] spans = sb.getSpans(0, charSequence.length(), ImageSpan.class);
                for (ImageSpan span : spans) {
                    int start = sb.getSpanStart(span);
                    int end = sb.getSpanEnd(span);
                    Drawable d = span.getDrawable();
                    // Each ImageSpan is replaced by an AlignTextSpan over the same range with the
                    // same drawable, and the original is removed below.
                    AlignTextSpan centeredImageSpan = new AlignTextSpan(d, 1);
                    sb.setSpan(centeredImageSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (!TextUtils.isEmpty(addr.addrRoad)) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                        // The offsets assume the image occupies index 0 and one space index 1, so
                        // the apartment starts at index 2. With apartment "B12" and road "Main",
                        // roadName is "(Main)", giving s = 5 and r = 11, which covers just the
                        // parenthesised road.
                        int s = 2 + addr.apartment.length();
                        int r = 2 + addr.apartment.length() + roadName.length();
                        // With a single argument, AbsoluteSizeSpan takes its size in pixels.
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(36);
                        sb.setSpan(colorSpan, s, r, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                        sb.setSpan(absoluteSizeSpan, s, r, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    sb.removeSpan(span);
                }
            }
            tvDeliveryAddress.setText(charSequence);


            // Only the first recipient is shown, as name and number1 separated by a space.
            if (!LocaleUtils.isEmptyList(addr.recipients)) {
                Recipient rec = addr.recipients.get(0);
                tvRecipient.setText(rec.name + " " + rec.number1);
                tvRecipient.setVisibility(View.VISIBLE);
            } else {
                tvRecipient.setVisibility(View.GONE);
            }

            // A usable address without recipients is not returned and the toast is shown instead.
            // Otherwise the address goes back in the "address" extra with result code 191, and the
            // activity finishes.
            mLinerContent.setOnClickListener(view -> {
                if (LocaleUtils.isEmptyList(addr.recipients)) {
                    ToastUtils.show(R.string.address_out_of_range);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("address", addr);
                    ((OrderSelectAddressActivity) context).setResult(191, intent);
                    ((OrderSelectAddressActivity) context).finish();
                }

            });
            // Opens RoomAddressActivity for this address under request code 100, so the edit
            // result is delivered to OrderSelectAddressActivity's onActivityResult.
            editAddress.setOnClickListener(view -> {
                Intent intent = new Intent(context, RoomAddressActivity.class);
                intent.putExtra("address", addr);
                ((OrderSelectAddressActivity) context).startActivityForResult(intent, 100);
            });
        }

    }

    /**
     * Row for an address that cannot be used: it shows an optional section title, the apartment
     * and the first recipient, and has no click handling.
     */
    public class UnUseAddressItem extends ItemViewBinder<Address> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_recipient)
        TextView tvRecipient;

        @Override
        public void bind(Address addr, int position) {
            // Holders are reused, so both branches set the title's visibility explicitly from
            // showTitle.
            if (addr.showTitle) {
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
            if (!LocaleUtils.isEmptyList(addr.recipients)) {
                Recipient rec = addr.recipients.get(0);
                tvRecipient.setText(rec.name + " " + rec.number1);
                tvRecipient.setVisibility(View.VISIBLE);
            } else {
                tvRecipient.setVisibility(View.GONE);
            }
            tvAddress.setText(addr.apartment);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_unuse_address;
        }
    }

    public class SuggestAddressItem extends ItemViewBinder<Address> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.liner_sugger_content)
        LinearLayout mSuggerContent;

        @Override
        public void bind(Address addr, int position) {
            tvAddress.setText(addr.apartment);
            // Opens AddressFromMapActivity with is_from_order set to true through startActivity,
            // so no result comes back to this screen.
            mSuggerContent.setOnClickListener((v) -> {
                Intent intent = new Intent(context, AddressFromMapActivity.class);
                intent.putExtra("is_from_order", true);
                context.startActivity(intent);
            });

        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_suggest_address;
        }
    }

    /**
     * Turns a label into a Drawable by laying out an off-screen single-line TextView and drawing
     * it into a bitmap.
     */
    public Drawable renderTextDrawable(String favourText) {
        TextView textView = new TextView(context);
        textView.setText(favourText);
        textView.setSingleLine();
        textView.setBackgroundResource(R.drawable.address_type_tag_bg);
        textView.setTextColor(context.getResources().getColor(R.color.feedback_image_divider));
        textView.setTextSize(DensityUtils2.scaleTextSize(11));
        textView.setDrawingCacheEnabled(true);
        // Size-0 UNSPECIFIED specs let the view take its natural size; layout then fixes it at
        // that size so the drawing cache has matching dimensions.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.buildDrawingCache();
        // The bitmap is taken before destroyDrawingCache runs, and the BitmapDrawable's intrinsic
        // size then sets the ImageGetter's bounds.
        Bitmap bitmap = Bitmap.createBitmap(textView.getDrawingCache());
        textView.destroyDrawingCache();
        return new BitmapDrawable(bitmap);
    }


}
