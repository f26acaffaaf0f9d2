/*
 * Shows one row per spec attribute group of a dish, each row holding its own nested
 * SpecItemAdapter for that group's options. The constructor records which spec combinations have
 * zero stock. bind builds a row's option list and keeps its adapter by position.
 * refreshAvailableAttrs matches the current selection against the sold-out combinations and pushes
 * the resulting ids to every kept adapter. The selectedSpecs map, the sold-out key list and the
 * adapter map are the state shared between rows.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.FoodSpecsAllBean;
import com.lanvito.takeoutfood.bean.FoodSpecsAttrBean;
import com.lanvito.takeoutfood.listener.SelectionChangeListener;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.widget.FlowLayoutManager;
import com.lanvito.takeoutfood.widget.GridAutofitLayoutManager;
import com.lanvito.takeoutfood.widget.NestedRecyclerView;
import com.lanvito.takeoutfood.widget.OnlinetemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoodDetailSpecAdapter extends LoadingListAdapter<FoodSpecsAttrBean> {

    /**
     * Maps a row position to that row's option adapter; filled in bind, where a rebind of the same
     * position replaces the earlier adapter.
     */
    private LinkedHashMap<Integer, SpecItemAdapter> specAdapters = new LinkedHashMap<>();
    /**
     * Selected option values, whose strings refreshAvailableAttrs matches as substrings of
     * sold-out spec keys.
     */
    LinkedHashMap<Integer, String> selectedSpecs = new LinkedHashMap<>();
    private List<FoodSpecsAllBean> allSpecs;
    private List<FoodSpecsAllBean> outOfStockSpecs = new ArrayList<>();
    /**
     * The same list instance is handed to every SpecItemAdapter created in bind.
     */
    List<String> outOfStockKeys = new ArrayList<>();// 禁用的
    List<String> availableAttrs = new ArrayList<>();

    SelectionChangeListener listener;

    public GoodDetailSpecAdapter(Context context, List<FoodSpecsAttrBean> items, List<FoodSpecsAllBean> allSpecs,
                                 SelectionChangeListener listener) {
        super(context, items);
        this.allSpecs = allSpecs;
        this.listener = listener;
        // Runs once, so the sold-out data reflects allSpecs as it was given to the constructor.
        collectOutOfStock();
    }

    // Collects the attribute ids that share an out-of-stock spec key with the current selection
    final void refreshAvailableAttrs() {
        availableAttrs.clear();
        // With nothing sold out or nothing selected, the list stays empty, and every row adapter
        // is still refreshed with that empty list below.
        if (!LocaleUtils.isEmptyList(outOfStockSpecs) && selectedSpecs.size() > 0) {
            for (FoodSpecsAllBean outOfStockSpec : outOfStockSpecs) {
                List<String> selecteds = new ArrayList<>(selectedSpecs.values());
                for (String selectedSpec : selecteds) {
                    int index = outOfStockSpec.specsKey.indexOf(selectedSpec);
                    if (index != -1) {
                        // replace removes every occurrence of the selected value and leaves the
                        // combination's other ids joined by underscores. For example, key 12_15
                        // with 15 selected leaves 12_, which splits to the single id 12, because
                        // split drops trailing empty pieces.
                        String remainder = outOfStockSpec.specsKey.replace(selectedSpec, "");
                        // A remainder without an underscore adds nothing, even if other characters
                        // are left.
                        if (remainder.contains("_")) {
                            String[] splits = remainder.split("_");
                            List<String> asList = new ArrayList<>(Arrays.asList(splits));
                            for (String attrId : asList) {
                                if (!availableAttrs.contains(attrId)) {
                                    availableAttrs.add(attrId);
                                }
                            }
                        }
                    }
                }

            }
        }
        // The collected ids go to each row adapter as its disabled ids, and each adapter is
        // redrawn.
        for (Map.Entry<Integer, SpecItemAdapter> entry : specAdapters.entrySet()) {
            SpecItemAdapter adapter = entry.getValue();
            adapter.setDisabledIds(availableAttrs);
            adapter.notifyDataSetChanged();
        }
    }

    private void collectOutOfStock() {
        if (!LocaleUtils.isEmptyList(allSpecs)) {
            for (FoodSpecsAllBean spec : allSpecs) {
                // Only a stock of exactly zero counts as sold out.
                if (spec.stock == 0) {
                    outOfStockSpecs.add(spec);
                    outOfStockKeys.add(spec.specsKey);
                }
            }
        }
    }

    @Override
    protected ItemViewBinder<FoodSpecsAttrBean> createItemHolder(int viewType) {
        return new SpcItem();
    }

    public class SpcItem extends ItemViewBinder<FoodSpecsAttrBean> {
        final GoodDetailSpecAdapter outerAdapter = GoodDetailSpecAdapter.this;
        @BindView(R.id.tv_spc_name)
        TextView tvSpcName;
        @BindView(R.id.tv_spc_desc)
        TextView tvSpcDesc;
        @BindView(R.id.flow_layout_view)
        NestedRecyclerView flowLayoutView;

        @Override
        protected int getLayoutId() {
            return R.layout.good_detail_spec_row;
        }

        @Override
        public void bind(final FoodSpecsAttrBean t, int position) {
            tvSpcName.setText(t.name);
            new GridAutofitLayoutManager(context, 0);
            FlowLayoutManager manager = new FlowLayoutManager();
            flowLayoutView.setLayoutManager(manager);
            // The description shows only when the group has options and its first option has a
            // picture; later options are not checked here.
            if (LocaleUtils.isEmptyList(t.foodSpecsAttrInfo) || TextUtils.isEmpty(t.foodSpecsAttrInfo.get(0).picture)) {
                tvSpcDesc.setVisibility(View.GONE);
            } else {
                tvSpcDesc.setText(context.getString(R.string.str_select_attr_for));
                tvSpcDesc.setVisibility(View.VISIBLE);
            }
            flowLayoutView.addItemDecoration(new OnlinetemDecoration(DensityUtils2.dp2px(5.0F)));
            if (!LocaleUtils.isEmptyList(t.foodSpecsAttrInfo)) {
                if (!TextUtils.isEmpty(t.foodSpecsAttrInfo.get(0).picture)) {
                    List<FoodSpecsAttrBean.FoodSpecsAttrInfoBean> foodSpcInfos = t.foodSpecsAttrInfo;
                    // Options of a picture row that lack a picture get a fixed non-empty value,
                    // written into the shared bean itself.
                    for (FoodSpecsAttrBean.FoodSpecsAttrInfoBean foodSpcInfo : foodSpcInfos) {
                        if(TextUtils.isEmpty(foodSpcInfo.picture)){
                            foodSpcInfo.picture = "http:121212.jpg";
                        }
                    }

                }
            }
            // Each bind creates a fresh option adapter with the shared sold-out keys and stores it
            // under the row position so refreshAvailableAttrs can reach it. It then attaches a
            // click listener built from this holder, the position and that adapter.
            final SpecItemAdapter adapter = new SpecItemAdapter(context, t.foodSpecsAttrInfo, outOfStockKeys);
            specAdapters.put(position, adapter);
            flowLayoutView.setAdapter(adapter);
            adapter.setOnItemClickListener(new SpecItemClickListener(this, position, adapter));
        }
    }
}
