package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.ExpressItemBinder;
import com.lanvito.takeoutfood.bean.resp.ExpressBean;
import com.lanvito.takeoutfood.ui.BaseActivity;

import java.util.List;

/**
 * An online order's express package: carrier, tracking number, foods and status timeline of the
 * package at "currentPosition" in the "ExpressBeans" extra.
 */
public class DelInfoActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.layout_express_item;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityCreate(Bundle savedInstanceState) {
        List<ExpressBean> beans = (List<ExpressBean>) getIntent().getSerializableExtra("ExpressBeans");
        int position = getIntent().getIntExtra("currentPosition", 0);
        if (beans == null || position >= beans.size()) {
            finish();
            return;
        }
        new ExpressItemBinder(this, this).onBind(getWindow().getDecorView(), beans.get(position), position, beans.size());
    }
}
