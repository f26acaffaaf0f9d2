/*
 * Shows the sub-options of one dish and lets the user pick them, then returns the dish to the
 * caller. initData reads the Garnish extra "garnish" and sorts its nested garnish list with
 * Garnish.compareTo. The list is shown through a single-choice adapter when isSingeselect is 0, or
 * a multiple-choice adapter when it is 1. Each adapter reports a new total to its listener, which
 * displays it as "¥" plus the price. The ensure button puts the same Garnish object back under
 * "garnish" with result code 100 and finishes.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.MultipleChoicesAdapter;
import com.lanvito.takeoutfood.adapter.SingleChoiceGarnishAdapter;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.List;

public class ChoiceGarnishActivity extends BaseActivity {
    @BindView(R.id.rv_choice_garnish)
    RecyclerView mRvChoiceGarnish;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    /**
     * Parent item from the Intent. initData must run before onActivityCreate reads garnish.name
     * for the title.
     */
    public Garnish garnish;
    private SingleChoiceGarnishAdapter mSingleAdapter;
    private MultipleChoicesAdapter multipleChoicesAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choice_garnish;
    }

    private void initData() {
        garnish = (Garnish) getIntent().getSerializableExtra("garnish");
        // A soldout value of 1 only greys the ensure button's background here.
        if (garnish.soldout == 1) {
            mTvEnsure.setBackgroundColor(getResources().getColor(R.color.garlay));
        }
        List<Garnish> data = garnish.garnish;
        // With no sub-options the method returns before the total, layout manager and adapter are
        // set. The list then stays empty and the price text keeps its layout value.
        if (LocaleUtils.isEmptyList(data)) return;
        // The first total comes from counts already on the items. For example, counts 2 at price
        // 1.5 and 0 at price 3.0 give 2 × 1.5 = 3.0, because the zero-count item is skipped.
        showTotalPrice(TextHelper.formatDecimal(calculatePrice(data)));
        mRvChoiceGarnish.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_white));
        mRvChoiceGarnish.addItemDecoration(divider);
        // The list inside garnish is sorted in place before the adapter is built. Rows therefore
        // follow compareTo order, and the same ordered list goes back to the caller.
        Collections.sort(data, (Garnish foo1, Garnish foo2) -> foo1.compareTo(foo2));
        // An isSingeselect value other than 0 or 1 leaves the RecyclerView without an adapter.
        if (garnish.isSingeselect == 0) {
            mSingleAdapter = new SingleChoiceGarnishAdapter(this, data);
            mRvChoiceGarnish.setAdapter(mSingleAdapter);
            // Later totals are shown with String.valueOf(float), for example 3.0f as "3.0", not
            // through TextHelper.formatDecimal as the first total was.
            mSingleAdapter.setPriceListener((float price) -> {
                showTotalPrice(String.valueOf(price));
            });
        } else if (garnish.isSingeselect == 1) {
            multipleChoicesAdapter= new MultipleChoicesAdapter(this, data);
            mRvChoiceGarnish.setAdapter(multipleChoicesAdapter);
            multipleChoicesAdapter.setOnMultipleListener((float price)->{
                showTotalPrice(String.valueOf(price));
            });
        }
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // initData goes first because setTitle below dereferences garnish.
        initData();
        MobclickAgent.onEvent(this,"SubGarnish");
        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.setTitle(this, garnish.name);
        mTvEnsure.setOnClickListener(view -> {
            MobclickAgent.onEvent(this,"RestDetailSubchoiceChoiceConfirm");
                    Intent intent = new Intent();
                    intent.putExtra("garnish", garnish);
                    // The caller gets code 100 with the Garnish under the "garnish" key and must
                    // check for that code.
                    setResult(100, intent);
                    finish();
                }
        );
    }

    private void showTotalPrice(String priceStr) {
        mTvTotalPrice.setText("¥" + priceStr);
    }

    // 计算餐品总价
    private float calculatePrice(List<Garnish> garnishes) {
        // Items with a count of zero or below add nothing, and a null or empty list returns 0.
        float priceTotal = 0;
        if (garnishes != null && garnishes.size() > 0) {
            for (Garnish item : garnishes) {
                if (item.garnishCount > 0) {
                    priceTotal += item.garnishCount * item.garnishPrice;
                }
            }
        }
        return priceTotal;
    }
}
