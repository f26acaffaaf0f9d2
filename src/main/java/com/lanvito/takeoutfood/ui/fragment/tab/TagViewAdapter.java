package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;
import com.lanvito.takeoutfood.widget.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * The inflated root must be a TextView. It uses the flow layout for layout params but is not
 * attached here, so the caller can add the returned view.
 */
class TagViewAdapter extends TagAdapter<String> { final NewOrderFragment fragment; final LanvitoTagFlowLayout layout; TagViewAdapter(NewOrderFragment fragment, List data, LanvitoTagFlowLayout layout){super(data);this.fragment=fragment;this.layout=layout;} @Override public View getView(FlowLayout parent, int position, String text) { TextView tv = (TextView) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.order_type_item, layout, false); tv.setText(text); return tv; } }
