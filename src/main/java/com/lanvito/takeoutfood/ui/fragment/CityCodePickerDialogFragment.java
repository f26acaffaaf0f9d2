/*
 * Activity that lists region codes under section headers, with a side index bar and an optional
 * search box, and returns the picked code to its caller. Each search term goes to the server
 * through searchCities, and the empty term loads the full list. updateCities fills either the full
 * list or the search list from a map keyed by section. Clearing the search box makes no request
 * and puts cacheList back on screen. A pick is reported through dismiss, which sends the code back
 * with result code 301 and finishes.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.CityListAdapter;
import com.lanvito.takeoutfood.bean.CityCode;
import com.lanvito.takeoutfood.bean.HotCityCode;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.listener.CityPickerListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.NavigationBarUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.DividerItemDecoration;
import com.lanvito.takeoutfood.widget.SectionItemDecoration;
import com.lanvito.takeoutfood.widget.SideIndexBar;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoRegionsCodeCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityCodePickerDialogFragment extends BaseActivity implements
        TextWatcher, SideIndexBar.OnIndexTouchedChangedListener, CityPickerListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_dialog)
    TextView mOverlayTextView;
    @BindView(R.id.side_index_bar)
    SideIndexBar mIndexBar;
    @BindView(R.id.et_search)
    EditText mSearchBox;
    @BindView(R.id.iv_back)
    ImageView mBackBtn;
    @BindView(R.id.cancel_btn)
    ImageView mCancelBtn;
    @BindView(R.id.root_view)
    RelativeLayout mRootview;

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    @BindView(R.id.searchView)
    RelativeLayout searchView;

    private CityListAdapter mAdapter;
    /**
     * Full list from the last empty-term response; initViews hands this same list object to the
     * section decoration.
     */
    private List<CityCode> mAllCities = new ArrayList<>();
    /**
     * What an emptied search box shows again; filled in updateCities.
     */
    private List<CityCode> cacheList = new ArrayList<>();
    /**
     * Results of the last non-empty search, rebuilt on each such response.
     */
    private List<CityCode> mSearchCities = new ArrayList<>();
    List<HotCityCode> mHotCities = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_city_code_picker;
    }

    private void initViews() {
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The index matters: afterTextChanged and updateCities fetch this decoration with
        // getItemDecorationAt(0) and cast it, so adding another decoration first would break that
        // cast.
        mRecyclerView.addItemDecoration(new SectionItemDecoration(this, mAllCities), 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);

        mIndexBar.setNavigationBarHeight(NavigationBarUtils.getNavigationBarHeight(this));
        mIndexBar.setOverlayTextView(mOverlayTextView)
                .setOnIndexChangedListener(this);

        mSearchBox.addTextChangedListener(this);
        mBackBtn.setOnClickListener(view -> onBackPressed());
        // Clearing the text fires afterTextChanged with an empty keyword, which restores
        // cacheList.
        mCancelBtn.setOnClickListener(view -> mSearchBox.setText(""));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            // an empty search restores the full cached list
            mCancelBtn.setVisibility(View.GONE);
            showSuccess();
            ((SectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(cacheList);
            // The adapter exists only after the first list response, so before that an emptied box
            // updates only the decoration.
            if (mAdapter != null) mAdapter.setCities(cacheList);
        } else {
            mCancelBtn.setVisibility(View.VISIBLE);
            // Every change to a non-empty keyword sends a new request; there is no delay or
            // batching between keystrokes.
            searchCities(keyword);
        }
        // Each change, whether a search or a restore, returns the list to its top.
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Rebuilds one of the two lists from a map of section key to cities. An empty keyword fills
     * mAllCities, any other keyword fills mSearchCities, and both are cleared first. For example,
     * {A: [x, y], B: [z]} with an empty keyword gives mAllCities = [header, x, y, z], with
     * sections in the map's iteration order.
     */
    final void updateCities(String keyword, Map<String, List<CityCode>> result) {
        mSearchCities.clear();
        mAllCities.clear();
        for (Map.Entry<String, List<CityCode>> entry : result.entrySet()) {
            String key = entry.getKey();
            for (CityCode city : entry.getValue()) {
                // Each city carries the key of the map entry it came from.
                city.setPinyin(key);
                if (!TextUtils.isEmpty(keyword)) mSearchCities.add(city);
                else mAllCities.add(city);
            }
        }
        // both lists start with a fixed header entry
        if (TextUtils.isEmpty(keyword)) {
            mAllCities.add(0, new HotCityCode(getString(R.string.city_code_popular), getString(R.string.city_code_popular), "未知", "0"));
            // The adapter is built once; later full-list responses refill mAllCities in place
            // without calling setCities.
            if (mAdapter == null) {
                mAdapter = new CityListAdapter(this, mAllCities, mHotCities);
                mAdapter.setListener(this);
                mAdapter.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(mAdapter);
            }
            // cacheList is what an emptied search box restores. It is replaced here, not
            // appended to.
            cacheList.clear();
            cacheList.addAll(mAllCities);
        } else {
            mSearchCities.add(0, new HotCityCode(getString(R.string.city_code_popular), getString(R.string.city_code_popular), "未知", "0"));
            if (mAdapter == null) {
                mAdapter = new CityListAdapter(this, mSearchCities, mHotCities);
                mAdapter.setListener(this);
                mAdapter.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(mAdapter);
                // If the first response is a search, its results also seed cacheList, so clearing
                // the box at that point shows them.
                cacheList.addAll(mSearchCities);
            } else {
                ((SectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(mSearchCities);
                mAdapter.setCities(mSearchCities);
            }
        }
    }

    @Override
    public void onIndexChanged(String section, int position) {
        mAdapter.scrollToSection(section);
    }

    @Override
    public void dismiss(int position, CityCode data) {
        // Logs a click event with the picked name, then returns the code under the key CityCode
        // with result code 301.
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "ClickACountry", data.getName());
        Intent data1 = new Intent();
        data1.putExtra("CityCode", data.getCode());
        setResult(301, data1);
        finish();
    }

    @Override
    public void dismiss(int position, NewCityResp.DataBean.CityListBean data) {

    }

    public void locate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Wraps mRootview so the loading, no-network, error, no-address and no-region states can
        // replace it; loading shows first.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .addCallback(new NoRegionsCodeCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(mRootview, this);
        mCancelBtn.setVisibility(View.GONE);

        // The search row starts hidden; tapping the icon shows it and hides the icon, and back
        // reverses this.
        searchView.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        searchIcon.setOnClickListener(v -> {
            if (searchView.getVisibility() == View.GONE) {
                searchView.setVisibility(View.VISIBLE);
                searchIcon.setVisibility(View.GONE);
            }
        });
        TitleBarUtils.adjustTopPadding(this);
        searchCities("");
        initViews();
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        searchCities("");
        // mLayoutManager is set only in initViews, so null means the views were never wired; the
        // check keeps decorations and listeners from being added twice.
        if (mLayoutManager == null) initViews();
    }

    private void searchCities(String searchTerm) {
        // The request is composed with bindUntilDestroy for this activity, and CityCodeCallback
        // receives both this screen and the search term.
        ApiClient.getInstance().fetchRegionsCode(searchTerm)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new CityCodeCallback(this, this, searchTerm));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search row and empties the box, which restores the full list;
        // only a second back leaves the screen.
        if (searchView.getVisibility() == View.VISIBLE) {
            searchView.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
            mSearchBox.setText("");
        } else
            super.onBackPressed();
    }
}
