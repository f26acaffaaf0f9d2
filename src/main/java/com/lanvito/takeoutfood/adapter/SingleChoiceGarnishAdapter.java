/*
 * Lists garnishes for single choice. A tap selects the row and clears the others, or clears the
 * row if it was already selected. Selection is kept on each Garnish in isSelect and garnishCount.
 * After a tap the rows are redrawn, the selection listener receives the whole list, and the price
 * listener receives the recomputed total.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.ui.activity.FoodDetailDialogActivity;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SingleChoiceGarnishAdapter extends LoadingListAdapter<Garnish> {

    /**
     * Holds the list passed to the constructor. toggleSelection changes entries through it, while
     * calculateTotalPrice reads the parent's items.
     */
    private List<Garnish> garnishes;

    private PriceListener priceListener;

    private SelectionListener selectionListener;

    public SingleChoiceGarnishAdapter(Context context, List<Garnish> items) {
        super(context, items);
        this.garnishes = items;
    }

    /**
     * Sums garnishCount times garnishPrice over garnishes with a positive count; a null or empty
     * list gives 0. For example, one garnish priced 2.5 with count 1 gives 2.5, and clearing it
     * gives 0.
     */
    private float calculateTotalPrice() {

        float priceTotal = 0;

        if (items != null && items.size() > 0) {
            for (Garnish garnish : items) {
                int selectCount = garnish.garnishCount;
                if (selectCount > 0) priceTotal += selectCount * garnish.garnishPrice;
            }
        }
        return priceTotal;
    }


    @Override
    protected ItemViewBinder<Garnish> createItemHolder(int viewType) {
        return new SingleGarnishItemView();
    }


    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * A sold-out garnish disables its row so taps are not performed, and shows the sold-out icon
     * with the localized sold-out label in parentheses. Other garnishes show the name with "( + ¥
     * price)" and an icon matching isSelect.
     */
    private void bindItemState(RelativeLayout mRelativeItemGarnish, TextView textView, ImageView mIvItemGarnish, Garnish item) {

        if (item.soldout == 1) {
            mRelativeItemGarnish.setEnabled(false);
            mIvItemGarnish.setImageResource(R.drawable.icon_sold_out_soup);
            textView.setText(new StringBuilder(item.name).append("(").append(context.getString(R.string.catLabel_soldOut)).append(")"));
        } else {

            mRelativeItemGarnish.setEnabled(true);

            textView.setText(item.name + "( + ¥ " + TextHelper.formatDecimal(item.garnishPrice) + ")");

            if (item.isSelect) {
                mIvItemGarnish.setImageResource(R.drawable.icon_orange_select);
            } else {
                mIvItemGarnish.setImageResource(R.drawable.icon_food_detail_normal);
            }

        }
    }

    class SingleGarnishItemView extends ItemViewBinder<Garnish> {
        @BindView(R.id.iv_item_garnish)
        ImageView mIvItemGarnish;
        @BindView(R.id.tv_item_garnish)
        TextView mTvItemGarnish;
        @BindView(R.id.relative_item_garnish)
        RelativeLayout mRelativeItemGarnish;


        @Override
        protected int getLayoutId() {
            return R.layout.item_food_detail_includ_garnish_selete;
        }

        @Override
        public void bind(Garnish item, int position) {

            bindItemState(mRelativeItemGarnish, mTvItemGarnish, mIvItemGarnish, item);

            // The analytics event with the garnish name is logged only when the host is
            // FoodDetailDialogActivity; the toggle runs in every case.
            mRelativeItemGarnish.setOnClickListener(v -> {

                if (context instanceof FoodDetailDialogActivity) {
                    MobclickAgent.onEvent(context, "RestDetailSubchoiceAddChoice", item.name);
                }
                toggleSelection(item);
            });
        }

        private void toggleSelection(Garnish item) {


            // Clears every other garnish by reference comparison and leaves the tapped one alone,
            // so the toggle below can still read its previous state.
            for (int i = 0; i < getItemCount(); i++) {

                if (garnishes.get(i) != item) {
                    garnishes.get(i).isSelect = false;
                    garnishes.get(i).garnishCount = 0;
                }
            }

            // Selecting sets count 1, and tapping the selected garnish again sets count 0, which
            // leaves nothing selected.
            if (!item.isSelect) {
                item.isSelect = true;
                item.garnishCount = 1;
            } else {
                item.isSelect = false;
                item.garnishCount = 0;
            }
            // Rows are redrawn before the listeners run. The selection listener gets the full
            // list, not only the chosen entry, so receivers must read isSelect.
            notifyDataSetChanged();

            if (selectionListener != null) {
                selectionListener.onSelectionChanged(garnishes);
            }

            if (priceListener != null) priceListener.onPriceChanged(calculateTotalPrice());

        }
    }

    public interface PriceListener {
        void onPriceChanged(float totalPrice);
    }

    public interface SelectionListener {
        void onSelectionChanged(List<Garnish> selectedGarnishes);
    }
}
