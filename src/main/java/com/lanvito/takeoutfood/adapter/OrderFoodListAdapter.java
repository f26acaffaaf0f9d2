/*
 * Shows a list of ListFoodItem rows, each an icon loaded by Glide plus a name. Every position gets
 * its own view type, and each binder is an ItemContent.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import com.lanvito.takeoutfood.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.ListFoodItem;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class OrderFoodListAdapter extends LoadingListAdapter<ListFoodItem> {


    public OrderFoodListAdapter(Context context, List<ListFoodItem> items) {
        super(context, items);

    }

    /**
     * Returning the position makes every row its own view type. RecyclerView therefore never hands
     * a holder bound at one position to another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected ItemViewBinder<ListFoodItem> createItemHolder(int i) {
        return new ItemContent();
    }


    class ItemContent extends ItemViewBinder<ListFoodItem> {
        /**
         * Both ids come from the app's R. The binding class looks them up the same way.
         */
        @BindView(R.id.icon)
        RoundImageView icon;
        @BindView(R.id.tvName)
        TextView tvName;

        @Override
        public void bindData(ListFoodItem item, int position) {
            tvName.setText(item.itemName);

            // The application context is passed to Glide, so the request is tied to the app's
            // lifecycle rather than a screen's. NONE skips the disk cache, so an image not held in
            // memory is fetched again. dontAnimate shows the image without a fade.
            DrawableTypeRequest<String> requestBuilder = Glide.with(context.getApplicationContext())
                    .load(item.imagepath);
            requestBuilder.error(R.drawable.restaurant_default_icon);
            requestBuilder.placeholder(R.drawable.restaurant_default_icon);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.dontAnimate();
            requestBuilder.into(icon);

        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_order_food_list;
        }
    }
}
