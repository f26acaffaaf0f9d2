/*
 * Handles order-string toggles in the order tab: setting one loads that order's detail, and
 * clearing one first asks for confirmation.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.listener.StringToggleListener;
import com.lanvito.takeoutfood.utils.DialogUtils;

/**
 * The removal dialog hands the same content string to ConfirmClickListener, which calls
 * removeOrder only on the right button.
 */
class NewOrderActionListener implements StringToggleListener { final NewOrderFragment fragment; NewOrderActionListener(NewOrderFragment fragment){this.fragment=fragment;} @Override public void onStringSet(String content, boolean isSelect) { fragment.loadOrderDetail(content, true, isSelect); } @Override public void onStringClear(String content, boolean isSelect) { DialogUtils.showConfirmDialog(fragment.getActivity(), fragment.getResources().getString(R.string.tips), fragment.getResources().getString(R.string.remove_order_tips), fragment.getResources().getString(R.string.str_remove), new ConfirmClickListener(this, content)); } }
