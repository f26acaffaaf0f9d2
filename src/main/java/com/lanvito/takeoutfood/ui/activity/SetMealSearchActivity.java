/*
 * Searches set meals by keyword and lists the results in a paged, pull-to-refresh list, and shows
 * the user's past keywords whenever the search box is empty. Past keywords live in
 * inputKeywordMap: it is seeded from the string stored through SpUtils, grows with each typed
 * search and is written back in onStop. Every request is built by buildParams and sent by
 * JustGetSetMealList, with the address location, page offset and box text as a JSON body.
 * currentPage is the page counter they share: search, history taps and refresh reset it to 0, each
 * request advances it, and reload steps it back.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.MoreSetMealListAdapter;
import com.lanvito.takeoutfood.adapter.SearchWordAdapter;
import com.lanvito.takeoutfood.adapter.wrapper.FooterWrapperAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoSetMealCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SetMealSearchActivity extends BaseActivity
        implements OnLoadMoreListener, OnRefreshListener, LoadingListAdapter.OnItemClickListener, View.OnClickListener, TextWatcher {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.input_clear)
    ImageView inputClear;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    @BindView(R.id.can_content_view)
    RecyclerView canContentView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.recyclerview)
    RecyclerView hotWordRecyclerview;

    @BindView(R.id.hot_word_layout)
    LinearLayout hotWordLayout;

    private LoadSir loadSir;

    /**
     * Offset of the next page to request; buildParams sends the current value and then adds one.
     */
    int currentPage = 0;

    MoreSetMealListAdapter adapter;

    FooterWrapperAdapter footerWrapper;

    public Address mAddress;

    String fromType, surl;

    private SearchWordAdapter historyWordAdapter;
    /**
     * Past keywords are kept as keys, and every value put is an empty string. Keys keep insertion
     * order, oldest first. Putting a word that is already present keeps its old place, so each
     * word appears only once.
     */
    LinkedHashMap<String, String> inputKeywordMap;


    /**
     * Returns an empty list when nothing is stored. Otherwise it returns the list parsed from the
     * "mealsearchWordHistory" string, which is the same key onStop writes.
     */
    @NonNull
    private List<String> loadSearchHistory() {
        List<String> hotWordList = new ArrayList<>();
        String history = SpUtils.getStringOrEmpty("mealsearchWordHistory");
        if (!TextUtils.isEmpty(history)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> hotWords = new Gson().fromJson(history, type);
            hotWordList.addAll(hotWords);
        }
        return hotWordList;
    }

    private Map<String, String> buildParams() {
        Map<String, String> map = new LinkedHashMap<>();
        // mAddress comes from the intent extra read in initViews, so a request without that extra
        // would fail here.
        map.put("gLocation", mAddress.location);
        // The post-increment sends the value before adding one. After a search sets currentPage to
        // 0, the first call sends "0" and leaves 1, and a following load more sends "1" and leaves
        // 2.
        map.put("offset", "" + (currentPage++));
        map.put("keyword", etSearch.getText().toString());
        return map;
    }

    /**
     * Fills the keyword map from stored history in its stored, oldest-first order, and only then
     * reverses the list so the rows show the newest word first.
     */
    private void initHotWordList() {
        List<String> hotWordList = loadSearchHistory();
        if (inputKeywordMap == null) {
            inputKeywordMap = new LinkedHashMap<>();
        }
        // 将字符序列放入哈希表结构中
        for (String fName : hotWordList) {
            inputKeywordMap.put(fName, "");
        }
        Collections.reverse(hotWordList);
        // Only a non-empty list gets the extra "header" entry at index 0, so two stored words
        // become three rows and no history gives no rows.
        if (hotWordList.size()>0){
            hotWordList.add(0,"header");
        }
        historyWordAdapter = new SearchWordAdapter(SetMealSearchActivity.this, hotWordList);
        hotWordRecyclerview.setAdapter(historyWordAdapter);
        //搜索历史
        historyWordAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_meal_search;
    }

    private void bindListeners() {

        tvSearch.setOnClickListener(this);
        inputClear.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // The text watcher is attached last because its callback reads inputKeywordMap and
        // historyWordAdapter, which initHotWordList creates.
        etSearch.addTextChangedListener(this);
    }

    /**
     * The intent extras are read before anything else, because buildParams later needs mAddress.
     */
    private void initViews() {
        surl = getIntent().getStringExtra("surl");
        fromType = getIntent().getStringExtra("fromType");
        mAddress = (Address) getIntent().getSerializableExtra("address");

        RecycleViewDivider divider = new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL,
                2,
                getResources().getColor(R.color.separator_line));

        canContentView.setHasFixedSize(true);
        divider.isDrawFooterLine(false);
        hotWordRecyclerview.setItemAnimator(new DefaultItemAnimator());
        //确保改变的时候,改变子条目的大小不会影响父容器RecyclerView的大小
        hotWordRecyclerview.setHasFixedSize(true);
        hotWordRecyclerview.setNestedScrollingEnabled(false);
        hotWordRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        hotWordRecyclerview.addItemDecoration(divider);

        canContentView.setLayoutManager(new LinearLayoutManager(this));
        canContentView.setItemAnimator(new DefaultItemAnimator());

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // The results adapter starts with no data and is shown through a footer wrapper, which
        // onRefresh clears.
        adapter = new MoreSetMealListAdapter(this, null);
        adapter.setOnItemClickListener(new SetMealSearchItemClickListener(this));
        footerWrapper = new FooterWrapperAdapter(adapter);
        canContentView.setAdapter(footerWrapper);
    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // LoadSir wraps refreshLayout with loading, error, no-network, no-city and no-set-meal
        // states and starts on the loading one.
        loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new NoCityCallback())
                .addCallback(new NoSetMealCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        mBaseLoadService = loadSir.register(refreshLayout, this);


        // The order matters: initViews sets the layout managers and mAddress, initHotWordList
        // creates the map and history adapter, and bindListeners then attaches the watcher that
        // uses both.
        initViews();
        TitleBarUtils.adjustTopPadding(this);
        initHotWordList();
        bindListeners();
        showSuccess();
    }

    /**
     * Shows a loading dialog and posts the parameters as JSON. The stream is composed with
     * RxTransformers.bindUntilDestroy, and SetMealSearchCallback receives the reply, with this
     * activity passed as both of its arguments.
     */
    public void JustGetSetMealList(Map<String, String> map) {
        showLoadingDialog(R.string.main_loading);
        String data = JsonUtils.toJson2(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        ApiClient.getInstance().fetchMoreSetMeal(body)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new SetMealSearchCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                if (inputKeywordMap == null) {
                    inputKeywordMap = new LinkedHashMap<>();
                }
                String keyword = etSearch.getText().toString();
                // A blank box does nothing. Otherwise the analytics event carries the keyword, a
                // "+", and the current landmark's city. The keyword is then recorded in history,
                // where a repeat keeps its old place, and the search restarts at offset 0.
                if (!TextUtils.isEmpty(keyword)) {
                    MobclickAgent.onEvent(SetMealSearchActivity.this, "HomeSearch", keyword + "+" + AppCache.getCurrentLandmark().city);
                    KeyboardUtils.hideKeyboardFromActivity(this);
                    inputKeywordMap.put(keyword, "");
                    currentPage = 0;
                    JustGetSetMealList(buildParams());
                }
                break;
            case R.id.input_clear:
                KeyboardUtils.hideKeyboardFromActivity(this);
                // Clearing the text also fires afterTextChanged, which runs the same history
                // rebuild, so the rebuild below happens twice for one tap.
                etSearch.setText("");
                List<String> hotWordList = new ArrayList<>(inputKeywordMap.keySet());
                Collections.reverse(hotWordList);
                // The placeholder is inserted at position 0 only when history exists.
                if (hotWordList.size() > 0) {
                    hotWordList.add(0, "");
                }
                historyWordAdapter.replaceItems(hotWordList);
                refreshLayout.setVisibility(View.GONE);
                showSuccess();
                if (hotWordList.size()>0){
                    hotWordLayout.setVisibility(View.VISIBLE);
                }else {
                    hotWordLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * A tapped history word is put in the box with the cursor at the end, and the search starts
     * from offset 0. The word is not added to the map again here.
     */
    @Override
    public void onItemClickListener(Object data, int position) {
        currentPage = 0;
        String keyword= (String) data;
        // setText fires afterTextChanged, but the new text is not blank, so the history view is
        // left unchanged.
        etSearch.setText(keyword);
        etSearch.setSelection(keyword.length());
        JustGetSetMealList(buildParams());
    }

    /**
     * Uses the currentPage left by the previous request, so it asks for the following offset.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshSource) {
        JustGetSetMealList(buildParams());
    }

    /**
     * Resets to offset 0 and clears the footer wrapper before requesting the first page again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshSource) {
        currentPage = 0;
        if (footerWrapper!=null){
            footerWrapper.clear();
        }
        JustGetSetMealList(buildParams());
    }

    /**
     * Steps back one page so the retry repeats the last sent offset: if offset 1 was sent (leaving
     * 2), reload sends 1 again and leaves 2.
     */
    @Override
    public void onReload(View v) {
        currentPage--;
        JustGetSetMealList(buildParams());
    }

    /**
     * Saves the map's keys in insertion order, oldest first, so loadSearchHistory reads them back
     * in that order on the next start.
     */
    @Override
    protected void onStop() {
        if (inputKeywordMap != null) {
            SpUtils.putString("mealsearchWordHistory", JsonUtils.toJson2(inputKeywordMap.keySet()));
        }
        super.onStop();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 输入框清空后重新显示搜索历史
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty. The entry put at index 0 here is an empty string,
        // not the "header" used by initHotWordList.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
            List<String> hotWordList = new ArrayList<>(inputKeywordMap.keySet());
            Collections.reverse(hotWordList);
            if (hotWordList.size()>0){
                hotWordList.add(0,"");
            }
            historyWordAdapter.replaceItems(hotWordList);
            refreshLayout.setVisibility(View.GONE);
            showSuccess();
            if (hotWordList.size()>0){
                hotWordLayout.setVisibility(View.VISIBLE);
            }else {
                hotWordLayout.setVisibility(View.GONE);
            }
        }
    }
}
