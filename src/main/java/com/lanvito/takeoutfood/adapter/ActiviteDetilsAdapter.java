/*
 * Renders each promotion as a block: a header with its name and a link to its foods, then a grey
 * description line, then one grey line per limit. Before drawing, bindItem matches the promotion's
 * food ids against the shared foods list and stores the resulting id-to-Food map in the item. The
 * link later hands that map, or the raw ids, to the host screen. The constructor's mode picks the
 * link label, and channel is forwarded only when the host is MyCartActivity.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.ActiviteLimit;
import com.lanvito.takeoutfood.bean.CascadeAddress;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.ui.activity.ChooseGiftsActivity;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActiviteDetilsAdapter extends LoadingListAdapter<ActiviteResp.Activite> {
    /**
     * Left null by the three-argument constructor; its value is only forwarded to MyCartActivity.
     */
    public String channel;
    private int mode;
    /**
     * One buffer serves every limit line of every row; it is cleared before each limit and copied
     * out with toString before the next reuse.
     */
    StringBuffer textBuffer = new StringBuffer();
    /**
     * Assigned from outside. Only its Food entries take part in matching, and while it is null or
     * empty, item.AllFoods is not rebuilt.
     */
    public List<Object> foods = null;

    public ActiviteDetilsAdapter(Context context, List<ActiviteResp.Activite> items, int mode) {
        super(context, items);
        this.mode = mode;
    }

    @Override
    protected ItemViewBinder<ActiviteResp.Activite> createItemHolder(int viewType) {
        return new ActiviteItem();
    }

    public ActiviteDetilsAdapter(Context context, List<ActiviteResp.Activite> items, String channel, int mode) {
        super(context, items);
        this.channel = channel;
        this.mode = mode;
    }

    class ActiviteItem extends ItemViewBinder<ActiviteResp.Activite> {
        @BindView(R.id.item_content)
        LinearLayout itemLayout;

        @Override
        protected int getLayoutId() {
            return R.layout.res_detail_activite_item;
        }

        @Override
        public void bindItem(ActiviteResp.Activite item, int position) {
            // Map keys are food ids, so a repeated id yields one entry and an id with no matching
            // Food yields none; e.g. foodIds ["a","b"] with only Food a in foods gives {a=Food a}.
            if (!LocaleUtils.isEmptyList(foods) && !LocaleUtils.isEmptyList(item.foodIds)) {
                HashMap<String, Food> foodMap = new HashMap<>();
                for (String foodId : item.foodIds) {
                    for (Object object : foods) {
                        if (object instanceof Food) {
                            Food food = (Food) object;
                            if (TextUtils.equals(foodId, food.itemId)) {
                                foodMap.put("" + foodId, food);
                            }
                        }
                    }
                }
                item.AllFoods = foodMap;
            }
            // The row's container is reused for other positions, so its old children are removed
            // before new ones are added.
            itemLayout.removeAllViews();
            View titleView = LayoutInflater.from(context).inflate(R.layout.res_detail_activite_header, null, false);
            itemLayout.addView(titleView);
            TextView seeFood2 = titleView.findViewById(R.id.seefoods);
            // Mode 1 shows the food-detail label; any other mode value shows the choose label.
            if (mode == 1) {
                seeFood2.setText(context.getString(R.string.see_foods_detail));
            } else {
                seeFood2.setText(context.getString(R.string.chooseres));
            }
            TextView tvActiviteName = titleView.findViewById(R.id.activite_name);
            tvActiviteName.setText(item.promoName);
            itemLayout.addView(createTextView(12, item.descript, Color.parseColor("#9d9d9d")));
            if (context instanceof ChooseGiftsActivity || LocaleUtils.isEmptyList(item.foodIds)) {
                seeFood2.setVisibility(View.GONE);
            } else {
                seeFood2.setVisibility(View.VISIBLE);
            }
            seeFood2.setOnClickListener(v -> {
                // Each host gets a different payload: RestaurantDetailsActivity receives the
                // matched Food map, and only when it has entries, while MyCartActivity receives a
                // fresh ArrayList copy of the raw ids plus channel.
                if (context instanceof RestaurantDetailsActivity) {
                    if (item.AllFoods.size() > 0) {
                        ((RestaurantDetailsActivity) context).startSeeFoodItemActivity(item.promoName,
                                item.AllFoods, item.promoId);
                    }
                }
                if (context instanceof MyCartActivity) {
                    if (!LocaleUtils.isEmptyList(item.foodIds)) {
                        ArrayList<String> newfoodids = new ArrayList<>();
                        newfoodids.addAll(item.foodIds);
                        ((MyCartActivity) context).startSeeFoodItemActivity(item.promoName,
                                newfoodids, item.promoId, channel);
                    }
                }
            });
            List<ActiviteLimit> limits = item.limits;
            if (limits != null && !limits.isEmpty()) {
                for (ActiviteLimit limit : limits) {
                    textBuffer.setLength(0);
                    // The name is followed by a tab and, unless type is 4, a colon: name A with
                    // type 1 gives A, tab, colon, while with type 4 it gives only A and tab.
                    if (!TextUtils.isEmpty(limit.name)) {
                        textBuffer.append(limit.name).append("\t");
                    }
                    if (!TextUtils.isEmpty(limit.name) && limit.type != 4) {
                        textBuffer.append(":");
                    }
                    List<CascadeAddress> datas = limit.data;
                    // Without data, the remark, if any, is the whole value text; a limit with no
                    // name, no data and no remark still adds an empty line.
                    if (datas == null || datas.isEmpty()) {
                        if (!TextUtils.isEmpty(limit.remark)) {
                            textBuffer.append(limit.remark);
                        }
                    } else {
                        // Types 5 and 2 join the top-level values with 、 and drop the trailing
                        // separator: values x and y build x、y、 and end as x、y. A non-empty data
                        // list guarantees there is a separator to drop.
                        if (limit.type == 5) {
                            String hours = "";
                            if (!LocaleUtils.isEmptyList(limit.data)) {
                                for (CascadeAddress address : datas) {
                                    hours = hours + address.value + "、";
                                }
                            }
                            textBuffer.append(hours.substring(0, hours.length() - 1));
                        } else if (limit.type == 2) {
                            String hours = "";
                            if (!LocaleUtils.isEmptyList(limit.data)) {
                                for (CascadeAddress address : datas) {
                                    hours = hours + address.value + "、";
                                }
                            }
                            textBuffer.append(hours.substring(0, hours.length() - 1));
                        } else {
                            // Other types ignore the top-level values and write the values of each
                            // entry's subData, with a separator only between values of the same
                            // subData list; entries without subData contribute nothing.
                            for (int i = 0, size0 = datas.size(); i < size0; i++) {
                                CascadeAddress address = datas.get(i);
                                List<CascadeAddress> data = address.subData;
                                if (data != null && !data.isEmpty()) {
                                    for (int j = 0, size = data.size(); j < size; j++) {
                                        CascadeAddress subAddress = data.get(j);
                                        textBuffer.append(subAddress.value);
                                        if (j < size - 1) {
                                            textBuffer.append("、");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    itemLayout.addView(createTextView(12, textBuffer.toString(), Color.parseColor("#9d9d9d")));
                }
            }
        }

        /**
         * Builds a full-width, wrap-height TextView with zero margins; setTextSize takes the size
         * in scaled pixels.
         */
        public View createTextView(int size, String text, int color) {
            TextView tv = new TextView(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 0, 0);
            tv.setLayoutParams(param);
            tv.setTextSize(size);
            tv.setTextColor(color);
            tv.setText(text);
            return tv;
        }
    }
}
