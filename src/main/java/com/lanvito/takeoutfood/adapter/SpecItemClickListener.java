/*
 * Handles a tap on one value of a spec group in the goods detail spec list. It toggles the group's
 * entry in the outer adapter's selectedSpecs map, which maps group position to value id, and
 * updates the group's title and highlighted id. It then notifies the listener and recomputes which
 * values can still be chosen.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.FoodSpecsAttrBean;

import java.util.ArrayList;

class SpecItemClickListener implements LoadingListAdapter.OnItemClickListener {
    final GoodDetailSpecAdapter.SpcItem item;
    final int position;
    final SpecItemAdapter adapter;

    SpecItemClickListener(GoodDetailSpecAdapter.SpcItem item, int position, SpecItemAdapter adapter) {
        this.item = item;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onItemClickListener(Object data, int pos) {
        FoodSpecsAttrBean.FoodSpecsAttrInfoBean infoBean = (FoodSpecsAttrBean.FoodSpecsAttrInfoBean) data;
        //已缺货，无法选择
        if (item.outerAdapter.outOfStockKeys.contains(infoBean.infoId)) {
            return;
        }
        //仍可选择，但无法组合
        if (item.outerAdapter.availableAttrs.contains(infoBean.infoId)) {
            return;
        }
        //重复点击
        if (item.outerAdapter.selectedSpecs.containsValue(infoBean.infoId)) {
            item.outerAdapter.selectedSpecs.remove(position);
            adapter.setSelectedId("");
            //恢复标题
            item.tvSpcDesc.setText(item.context.getString(R.string.spec_choose_hint));
        } else {//选中，待可选
            item.outerAdapter.selectedSpecs.put(position, infoBean.infoId);
            adapter.setSelectedId(infoBean.infoId);
            item.tvSpcDesc.setText(infoBean.name);
        }
        if (item.outerAdapter.listener != null) {
            // Values and keys are copied into new lists in the map's iteration order, so index i
            // of one list pairs with index i of the other.
            item.outerAdapter.listener.onChangeSelc(new ArrayList<>(item.outerAdapter.selectedSpecs.values()), new ArrayList<>(item.outerAdapter.selectedSpecs.keySet()));
        }
        // Recomputed after every change so that the next tap is checked against the new selection.
        item.outerAdapter.refreshAvailableAttrs();
    }
}
