/*
 * Shows search words in a loading list adapter that uses one row type, whose holder fills a single
 * text view. Row 0 is drawn as a fixed entry with a localized label, its own color, a delete icon
 * on the left and an arrow on the right. Every later row shows its string in a different color
 * with no icons.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.utils.DensityUtils2;

import java.util.List;

public class SearchWordAdapter extends LoadingListAdapter<String> {
    public SearchWordAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected ItemViewBinder<String> createItemHolder(int viewType) {
        // Every view type gets the same Content holder, so viewType is ignored.
        return new Content();
    }

    class Content extends ItemViewBinder<String> {
        @BindView(R.id.itemText)
        TextView textView;

        @Override
        protected int getLayoutId() {
            return R.layout.item_search_word;
        }

        @Override
        public void bindData(String path, int position) {
            // The first row is a fixed entry with icons rather than a search word
            if (position == 0) {
                textView.setText(context.getString(R.string.f18));
                textView.setTextColor(context.getResources().getColor(R.color.c93));
                textView.setCompoundDrawablePadding(DensityUtils2.dp2px(5.0F));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.delete_ico, 0, R.mipmap.arrow_right, 0);
            } else {
                // Resets both icons and the text color, so nothing set in the row-0 branch stays
                // on this view.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textView.setTextColor(context.getResources().getColor(R.color.c6));
                textView.setText(path);
            }
        }
    }
}
