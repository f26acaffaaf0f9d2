/*
 * Shows a search screen with a horizontal row of search categories above a content frame that
 * hosts the fragment for the chosen category. onActivityCreate reads the keyword, starting
 * category, source tag and URL from the intent. It builds the category list: food and package only
 * when SharedState.selectedIndex is 0, type 3 always, and type 4 only when the cached share config
 * enables it. It then wires the adapter and adds the first fragment. Category taps go through
 * SearchTypeClickListener, and the search button passes the trimmed box text to the current
 * fragment's UpData. Back finishes with result 11; the clear icon or an emptied box finishes with
 * 12.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.SearchTypeAdapter;
import com.lanvito.takeoutfood.bean.SearchType;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.fragment.OnlineSearchFragment;
import com.lanvito.takeoutfood.ui.fragment.SearchFoodFragment;
import com.lanvito.takeoutfood.ui.fragment.SearchPackFragment;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.SharedState;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class AllSearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.input_clear)
    ImageView inputClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.Rl_type)
    RecyclerView RlType;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Assigned only from the intent, so fragments created later still get the original keyword as
     * mStrKeyWord, not the edited box text.
     */
    private String mKeyWord;
    /**
     * Starting category from the intent, defaulting to 1; handed to SearchTypeAdapter and used by
     * addInitialFragment to choose the first fragment.
     */
    public int currentType;
    private String surl;
    /**
     * Target of the search button; stays null when no initial fragment could be built, and then
     * the button does nothing.
     */
    private BaseFragment currentFragment;
    /**
     * Categories in display order; must be complete before initTypeList because the adapter is
     * created from this list.
     */
    List<SearchType> allType = new ArrayList<>();
    /**
     * Source tag passed to every fragment; it becomes "6" when the intent has none.
     */
    private String fromType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_search;
    }

    /**
     * Builds the fragment for a tapped category with the same argument keys as addInitialFragment
     * and puts it in the content frame. Type 1 maps to SearchFoodFragment only while
     * SharedState.selectedIndex is 0. Types 3 and 4 share OnlineSearchFragment and are told apart
     * by the serchType argument.
     */
    final void replaceSearchFragment(SearchType type) {
        BaseFragment f;
        if (type.type == 1 && SharedState.selectedIndex == 0) {
            f = SearchFoodFragment.newInstance();
        } else if (type.type == 2) {
            f = new SearchPackFragment();
        } else if (type.type == 3) {
            f = new OnlineSearchFragment();
        } else if (type.type == 4) {
            f = new OnlineSearchFragment();
        } else {
            f = null;
        }
        currentFragment = f;
        Bundle bundle = new Bundle();
        bundle.putString("mStrKeyWord", mKeyWord);
        bundle.putInt("serchType", type.type);
        bundle.putString("fromType", fromType);
        bundle.putString("surl", surl);
        f.setArguments(bundle);
        // Uses add, not replace, so the new fragment goes into the content frame on top of any
        // fragments already there.
        getSupportFragmentManager().beginTransaction().add(R.id.content, f).commit();
    }

    private void addInitialFragment() {
        BaseFragment f;
        // Same mapping as replaceSearchFragment but keyed on currentType. For example, currentType
        // 1 with selectedIndex 1 yields null, and the screen opens with no fragment.
        if (currentType == 1 && SharedState.selectedIndex == 0) {
            f = SearchFoodFragment.newInstance();
        } else if (currentType == 2) {
            f = new SearchPackFragment();
        } else if (currentType == 3) {
            f = new OnlineSearchFragment();
        } else if (currentType == 4) {
            f = new OnlineSearchFragment();
        } else {
            f = null;
        }
        if (f == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mStrKeyWord", mKeyWord);
        bundle.putString("fromType", fromType);
        bundle.putString("surl", surl);
        bundle.putInt("serchType", currentType);
        f.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.content, f).commit();
        currentFragment = f;
    }

    private void initTypeList() {
        // The adapter gets the list and the starting type, and the click listener gets both this
        // activity and the adapter.
        SearchTypeAdapter adapter = new SearchTypeAdapter(this, allType, currentType);
        RlType.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchTypeClickListener(this, adapter));
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        TitleBarUtils.adjustTopPadding(this);
        ivBack.setOnClickListener(this);
        inputClear.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        mKeyWord = getIntent().getStringExtra("keyWord");
        currentType = getIntent().getIntExtra("currentType", 1);
        etSearch.setText(mKeyWord);
        etSearch.setSelection(mKeyWord.length());
        KeyboardUtils.hideKeyboardFromActivity(this);
        // The watcher is attached after the prefill, so setText cannot reach afterTextChanged and
        // close the screen.
        etSearch.addTextChangedListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        RlType.setLayoutManager(llm);

        // Food and package lead the row only in this mode; otherwise the row starts with type 3.
        if (SharedState.selectedIndex == 0) {
            SearchType type = new SearchType(getString(R.string.search_food), 1);
            allType.add(type);
            SearchType puType = new SearchType(getString(R.string.search_package), 2);
            allType.add(puType);
        }
        fromType = getIntent().getStringExtra("fromType");
        if (TextUtils.isEmpty(fromType)) {
            fromType = "6";
        }
        surl = getIntent().getStringExtra("surl");
        SearchType liType = new SearchType(getString(R.string.search_shein), 3);
        allType.add(liType);

        // Reads the cached share config JSON; category 4 is offered only when its showTaobao field
        // equals 1.
        String productOpt = SpUtils.getStringOrEmpty("WxShareConfigBean");
        WxShareConfigResp.WxShareConfigInfo data = JsonUtils.fromJson3(productOpt, WxShareConfigResp.WxShareConfigInfo.class);
        boolean isShowTaobao = data.showTaobao == 1;
        if (isShowTaobao) {
            SearchType latoType = new SearchType(getString(R.string.search_taobao), 4);
            allType.add(latoType);
        }

        // The list must be finished before the adapter is made, and the first fragment is added
        // after the tabs exist.
        initTypeList();
        addInitialFragment();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Result 11 marks a plain back exit; the clear icon and the back key both differ
                // from the empty-text case only by this code.
                setResult(11);
                finish();
                break;
            case R.id.input_clear:
                setResult(12);
                finish();
                break;
            case R.id.tv_search:
                BaseFragment baseFragment = currentFragment;
                if (baseFragment != null){
                    baseFragment.UpData(etSearch.getText().toString().trim());
                }
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onBackPressed() {
        setResult(11);
        finish();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Deleting the text down to nothing closes the screen with result 12, the same result as
        // tapping the clear icon.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            setResult(12);
            finish();
        }

    }

    // Clears the saved restaurant filter and sort selections
    @Override
    protected void onStop() {
        SpUtils.putString("restaurantFilter", "");
        SpUtils.putString("restaurantSort_package_search", "");
        SpUtils.putString("restaurantFilter_package_search", "");
        SpUtils.putString("restaurantSort", "");
        super.onStop();
    }
}
