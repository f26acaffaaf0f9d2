/*
 * Shows a list of garnish add-ons where each can be picked several times, with add and minus
 * buttons on each row. Clicks change garnishCount and isSelect directly on the Garnish objects.
 * After each click the adapter sums count times price and hands that total and the garnish list to
 * whichever listeners are set. Adding is limited in two ways: a per-item chooseMax, and a group
 * limit subchooseMax that is read from the first garnish and checked against the counts of all
 * garnishes. When the group limit is reached or left, the whole list is redrawn so bind can reset
 * every row's add button.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

public class MultipleChoicesAdapter extends LoadingListAdapter<Garnish> {

    /**
     * Told the new total after every add or minus click; when null, no one is told.
     */
    private OnTotalPriceChangedListener totalPriceListener;

    private OnGarnishListChangedListener garnishListListener;

    /**
     * The list passed to the constructor. It is used for the group limit and sent to the list
     * listener, while the price sum reads the base class's items field.
     */
    private List<Garnish> garnishes;

    public MultipleChoicesAdapter(Context ctx, List<Garnish> items) {
        super(ctx, items);
        this.garnishes = items;
    }

    public void setOnMultipleListener(OnTotalPriceChangedListener l) {
        totalPriceListener = l;
    }

    /**
     * Only positive counts are summed. For example, counts 2 at 3.5 and 1 at 1.0 give 8.0. A null
     * or empty list gives 0.
     */
    private float calculateTotalPrice() {
        List<Garnish> items = this.items;
        float totalPrice = 0;
        if (items != null && items.size() > 0) {
            for (Garnish garnish : items) {
                if (garnish.garnishCount > 0) {
                    totalPrice += garnish.garnishCount * garnish.garnishPrice;
                }
            }
        }
        return totalPrice;
    }

    /**
     * 判断选择的配料总数是否达到子分类的最大限制
     */
    private boolean isMaxSubchooseReached() {
        if (garnishes != null) {
            // The group limit comes from the first garnish alone, so the list must hold at least
            // one item and all items are treated as sharing this limit.
            int subMax = garnishes.get(0).subchooseMax;
            // A value of zero or less means there is no group limit.
            if (subMax <= 0) {
                return false;
            }

            int counter = 0;
            for (Garnish garnish : garnishes) {
                // For example, with a limit of 3 and counts 1, 2 and 0, the counter reaches 3, so
                // the limit counts as reached.
                counter += garnish.garnishCount;
            }

            if (counter >= subMax) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected ItemViewBinder<Garnish> createItemHolder(int viewType) {
        return new MultipleChoicesItemView();
    }

    class MultipleChoicesItemView extends ItemViewBinder<Garnish> {

        @BindView(R.id.mTvItemGarnishName)
        TextView mTvItemGarnishName;

        @BindView(R.id.mTvItemAddPrice)
        TextView mTvItemAddPrice;

        @BindView(R.id.mIvItemAdd)
        ImageView mIvItemAdd;

        @BindView(R.id.mTvItemAmount)
        TextView mTvItemAmount;

        @BindView(R.id.mIvItemMinus)
        ImageView mIvItemMinus;

        @Override
        public void bind(final Garnish garnish, int pos) {

            // Once the group limit is reached, add is dimmed on every row, including rows with a
            // count of 0.
            if (isMaxSubchooseReached()) {
                setAddEnabled(false);
            } else {
                if (garnish.soldout == 1) {
                    //sold out
                } else {
                    setAddEnabled(true);
                    // For example, with chooseMax 2 and a count of 2, add is disabled. A chooseMax
                    // of 0 or less means there is no per-item limit.
                    int max = garnish.chooseMax;
                    if (max > 0) {
                        if (garnish.garnishCount >= max) {
                            setAddEnabled(false);
                        } else {
                            setAddEnabled(true);
                        }
                    }
                }
            }

            MultipleChoicesAdapter.this.showGarnishName(mTvItemGarnishName, mIvItemAdd, garnish);
            mTvItemAddPrice.setText(" + " + "¥ " + TextHelper.formatDecimal(garnish.garnishPrice));

            // The minus button and the amount appear only while the count is nonzero.
            if (garnish.garnishCount != 0) {
                setAmountVisible(true);
                mTvItemAmount.setText(garnish.garnishCount + "");
            } else {
                setAmountVisible(false);
            }

            // Each bind installs a new listener that captures this row's garnish, replacing the
            // one from an earlier bind of the same row.
            mIvItemAdd.setOnClickListener(v -> {
                int count = garnish.garnishCount;
                count++;
                mTvItemAmount.setText(String.valueOf(count));
                int max = garnish.chooseMax;
                garnish.garnishCount = count;
                garnish.isSelect = true;
                setAmountVisible(true);
                if (max > 0) {
                    if (count >= max) {
                        setAddEnabled(false);
                    }
                }

                //选择数量达到子分类上限时，刷新所有配料的状态
                if (isMaxSubchooseReached()) {
                    // A full redraw is needed only when the group limit is hit, so that bind can
                    // disable add on the other rows.
                    MultipleChoicesAdapter.this.notifyDataSetChanged();
                }

                if (totalPriceListener != null) {
                    totalPriceListener.onTotalPriceChanged(calculateTotalPrice());
                }
                if (garnishListListener != null) {
                    garnishListListener.onGarnishListChanged(garnishes);
                }
            });

            mIvItemMinus.setOnClickListener(v -> {
                int count = garnish.garnishCount;
                count--;
                mTvItemAmount.setText(String.valueOf(count));
                garnish.garnishCount = count;
                // At zero or below, the garnish is unselected and the minus button and amount are
                // hidden.
                if (count <= 0) {
                    garnish.isSelect = false;
                    setAmountVisible(false);
                }

                //减少后未达到子分类上限时，刷新所有配料的状态
                if (!isMaxSubchooseReached()) {
                    // This redraw runs after any minus that leaves the total under the group
                    // limit, re-enabling rows that the limit had disabled.
                    MultipleChoicesAdapter.this.notifyDataSetChanged();
                }

                if (totalPriceListener != null) {
                    totalPriceListener.onTotalPriceChanged(calculateTotalPrice());
                }
                if (garnishListListener != null) {
                    garnishListListener.onGarnishListChanged(garnishes);
                }
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.show_garnish_list_item;
        }

        private void setAmountVisible(boolean visible) {
            // GONE is used rather than INVISIBLE, so the hidden views take up no space.
            int visibility = visible ? View.VISIBLE : View.GONE;
            mIvItemMinus.setVisibility(visibility);
            mTvItemAmount.setVisibility(visibility);
        }

        private void setAddEnabled(boolean isEnabled) {
            if (isEnabled) {
                // Alpha 255 shows the icon at full strength, and alpha 100 dims it along with
                // disabling it.
                mIvItemAdd.setImageAlpha(255);
                mIvItemAdd.setEnabled(true);
            } else {
                mIvItemAdd.setImageAlpha(100);
                mIvItemAdd.setEnabled(false);
            }
        }
    }

    private void showGarnishName(TextView tv, ImageView iv, Garnish garnish) {
        // For a sold-out garnish, add is hidden (INVISIBLE keeps its space) and the localized
        // sold-out text is appended to the name in brackets.
        if (garnish.soldout == 1) {
            iv.setVisibility(View.INVISIBLE);
            tv.setText(new StringBuilder(garnish.name)
                    .append("(").append(context.getString(R.string.sold_out)).append(")"));
        } else {
            iv.setVisibility(View.VISIBLE);
            tv.setText(garnish.name);
        }
    }

    /**
     * Receives the sum from calculateTotalPrice after each add or minus click.
     */
    public interface OnTotalPriceChangedListener {
        void onTotalPriceChanged(float totalPrice);
    }

    public void setOnGarnishListChangedListener(OnGarnishListChangedListener l) {
        garnishListListener = l;
    }

    /**
     * Receives the garnishes list with its updated counts after each add or minus click.
     */
    public interface OnGarnishListChangedListener {
        void onGarnishListChanged(List<Garnish> items);
    }
}
