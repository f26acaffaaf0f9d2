package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Expects at least one selected position and passes the first in the set's iteration order.
 */
class TagSelectListener implements LanvitoTagFlowLayout.OnSelectListener { final NewOrderFragment fragment; TagSelectListener(NewOrderFragment fragment){this.fragment=fragment;} @Override public void onSelected(Set<Integer> selectPosSet) { List<Integer> list = new ArrayList<>(selectPosSet); fragment.selectOrderType(list.get(0)); } }
