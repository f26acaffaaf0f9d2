/*
 * Adapter that binds each row of a string list to a layout by putting one localized message, taken
 * from the owning CreditsFragment, into the tv_credits_empty_view text view.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Context;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.coupon.BaseRecyclerAdapter;
import com.lanvito.takeoutfood.adapter.coupon.ViewHolder2;

import java.util.List;

class CreditsAdapter extends BaseRecyclerAdapter<String> {

    final CreditsFragment fragment;

    CreditsAdapter(CreditsFragment fragment, Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder2 holder, String bean, int position) {
        // The bean and position are not used, so every row shows the same text; the fragment
        // reference is only needed for getString.
        holder.setText(R.id.tv_credits_empty_view, fragment.getString(R.string.current_have_lanvito_credits));
    }
}
