/*
 * Searches the user's favourite restaurants by keyword and keeps a history of the keywords used.
 * recyclerView shows the keyword history through SearchWordAdapter, where the row at position 0
 * ("header") clears the history. mRvFavourite holds the favourite list through MyFavouriteAdapter
 * over dataList. Submitted keywords collect in inputKeywordMap, which is written to preferences as
 * JSON on destroy and read back on the next create. Each search call goes through ApiClient with a
 * loading dialog and is bound to the activity's lifecycle. Emptying the search box swaps the
 * history back in and hides the favourite list and the no-data view.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.MyFavouriteAdapter;
import com.lanvito.takeoutfood.adapter.SearchWordAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter.ExpandItemDecoration;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.AddressCategory;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppConfigStore;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchFavoriteActivity
    extends BaseActivity
    implements View.OnClickListener,
    LoadingListAdapter.OnItemClickListener,
    TagFlowLayout.OnTagClickListener,
    TextWatcher,
    ExpandableListView.OnChildClickListener {

  /**
   * Used as an ordered set of keywords: every value is "", a repeated put keeps the key in its
   * first position, and the key order is what gets saved.
   */
  LinkedHashMap<String, String> inputKeywordMap;

  /**
   * This same list instance is handed to MyFavouriteAdapter, so the adapter sees any changes made
   * to it.
   */
  List<Map<String,Object>> dataList;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.iv_clear)
  ImageView ivClear;
  @BindView(R.id.tagFlowlayout)
  TagFlowLayout tagFlowlayout;
  @BindView(R.id.hotWordLayout)
  LinearLayout hotWordLayout;

  private SearchWordAdapter wordAdapter;
  /**
   * When this is null or empty, afterTextChanged leaves the hot-word block hidden.
   */
  List<String> hotSearchWordList;

  Warning tempWarn;

  @BindView(R.id.rv_favourite)
  RecyclerView mRvFavourite;
  @BindView(R.id.no_data_layout)
  LinearLayout mNoDataLayout;

  MyFavouriteAdapter myFavouriteAdapter;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_search_favorite;
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    MobclickAgent.onEvent(getApplicationContext(), "MyFavoriteSearch");

    TitleBarUtils.adjustTopPadding(this);
    // initFavoriteList also gives recyclerView its layout manager, so it must run before
    // initWordAdapter attaches the history adapter.
    initFavoriteList();
    bindClickListeners();
    initWordAdapter();
    hotWordLayout.setVisibility(View.GONE);
  }

  /**
   * 搜索关键字数据
   */
  @NonNull
  private List<String> loadSearchHistory() {
    List<String> wordList = new ArrayList<>();
    // The same key is written in onDestroy and cleared in onItemClickListener, so all three must
    // keep the exact spelling.
    String historyJson = SpUtils.getStringOrEmpty("facoriteSearchWordHistory");

    if (!TextUtils.isEmpty(historyJson)) {
      // The type token lets Gson build a List<String> from the stored JSON array.
      Type type = new SearchHistoryTypeToken(this).getType();

      wordList.addAll(new Gson().<List<String>>fromJson(historyJson, type));
    }
    return wordList;
  }

  private void initWordAdapter() {
    List<String> wordList = loadSearchHistory();
    if (inputKeywordMap == null) {
      inputKeywordMap = new LinkedHashMap<>();
    }
    // The map gets the stored keywords in stored order before the header row is added, so "header"
    // never enters the history.
    for (String s : wordList) {
      inputKeywordMap.put(s, "");
    }
    // The clear row appears only when there is history. For example, stored ["pizza","noodles"]
    // gives the adapter ["header","pizza","noodles"], while an empty history gives an empty list.
    if (wordList.size() > 0) {
      wordList.add(0, "header");
    }

    // The history is shown first; the favourite list stays hidden until a search fills it.
    mRvFavourite.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    wordAdapter = new SearchWordAdapter(this, wordList);
    recyclerView.setAdapter(wordAdapter);
    wordAdapter.setOnItemClickListener(this);

  }

  private void initFavoriteList(){
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    dataList = new ArrayList<>();
    myFavouriteAdapter = new MyFavouriteAdapter(dataList,this);
    ExpandItemDecoration expandItemDecoration = new ExpandItemDecoration(myFavouriteAdapter);

    mRvFavourite.setLayoutManager(new LinearLayoutManager(this));
    mRvFavourite.addItemDecoration(expandItemDecoration);
    mRvFavourite.setAdapter(myFavouriteAdapter);

    // The observer is told whenever the favourite adapter's data changes, and it is handed the
    // decoration as well.
    myFavouriteAdapter.registerAdapterDataObserver(
        new FavoriteAdapterObserver(this,expandItemDecoration));

  }


  private void bindClickListeners() {
    tvSearch.setOnClickListener(this);
    ivBack.setOnClickListener(this);
    ivClear.setOnClickListener(this);
    // The watcher's afterTextChanged restores the history view whenever the box becomes empty.
    etSearch.addTextChangedListener(this);
    etSearch.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.iv_clear:
        KeyboardUtils.hideKeyboardFromActivity(this);
        // setText("") already fires afterTextChanged. The lines below then also prepend "header"
        // even when the history is empty, and show the hot-word block unconditionally.
        etSearch.setText("");
        List<String> words = new ArrayList<>(inputKeywordMap.keySet());
        words.add(0, "header");
        wordAdapter.replaceItems(words);
        hotWordLayout.setVisibility(View.VISIBLE);

        recyclerView.setAdapter(wordAdapter);
        break;

      case R.id.tv_search:
        if (inputKeywordMap == null) {
          inputKeywordMap = new LinkedHashMap<>();
        }
        // An empty keyword is ignored. A new keyword is recorded before the request is made, so it
        // stays in history even if the search fails.
        String keyword = etSearch.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
          KeyboardUtils.hideKeyboardFromActivity(this);
          inputKeywordMap.put(keyword, "");
          search(keyword);
        }
        break;
      case R.id.et_search:
        MobclickAgent.onEvent(this, "MyFav_SearchInput");
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Leaving the screen resets the stored restaurant filter and sort values to empty strings.
    SpUtils.putString("restaurantFilter", "");
    SpUtils.putString("restaurantSort", "");

    if (inputKeywordMap != null) {
      // The history is saved in the map's insertion order; the map is null only if creation never
      // reached initWordAdapter.
      SpUtils.putString("facoriteSearchWordHistory", JsonUtils.toJson2(inputKeywordMap.keySet()));
    }
  }

  @Override
  public void onItemClickListener(Object item, int position) {

    // Clicks act only while the history adapter is attached to recyclerView.
    if (recyclerView.getAdapter() instanceof SearchWordAdapter) {
      KeyboardUtils.hideKeyboardFromActivity(this);
      // 0 是头部的clear历史记录
      if (position == 0) {
        // The header sits at position 0 whenever the list is non-empty. Clicking it clears the
        // memory map, the stored JSON and the visible list together.
        inputKeywordMap.clear();
        SpUtils.putString("facoriteSearchWordHistory", "");
        wordAdapter.replaceItems(new ArrayList<>());
      } else {
        String word = (String) item;

        // setText fires afterTextChanged, but the text is non-empty so nothing changes there. A
        // history word is already in the map, so it is not added again.
        etSearch.setText(word);
        etSearch.setSelection(word.length());
        search(word);
      }
    }
  }

  @Override
  public boolean onTagClick(View view, int position, FlowLayout parent) {
    KeyboardUtils.hideKeyboardFromActivity(this);
    // The tag text is taken from the flow layout's adapter at the clicked position and recorded in
    // the history before searching. Returning false leaves the click unconsumed.
    String s = (String) tagFlowlayout.getAdapter().getItem(position);
    etSearch.setText(s);
    etSearch.setSelection(s.length());
    inputKeywordMap.put(s, "");
    search(s);
    return false;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {

    // Only an empty box reacts. It rebuilds the history as ["header", keywords...] and hides both
    // the favourite list and the no-data view.
    if (TextUtils.isEmpty(etSearch.getText().toString())) {
      List<String> upData = new ArrayList<>(inputKeywordMap.keySet());
      upData.add(0, "header");
      wordAdapter.replaceItems(upData);
      if (hotSearchWordList != null && hotSearchWordList.size() > 0) {
        hotWordLayout.setVisibility(View.VISIBLE);
      }
      recyclerView.setVisibility(View.VISIBLE);
      mRvFavourite.setVisibility(View.GONE);
      mNoDataLayout.setVisibility(View.GONE);
      recyclerView.setAdapter(wordAdapter);
    }
  }

  public void search(String keyword) {
    MobclickAgent.onEvent(this, "MyFav_SearchSubmit");
    // The request carries the current location id, the customer id and the keyword. The loading
    // dialog and the destroy binding wrap it, and the activity is handed to
    // FavoriteSearchCallback.
    ApiClient.getInstance()
        .fetchFavoriteRestaurant(AppConfigStore.getCurrentLocationId(),UserPrefs.getCustomerId(),keyword)
        .compose(RxTransformers.withLoadingDialogDefault(this))
        .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
        .subscribe(new FavoriteSearchCallback(this));
  }

  public void getSearchHotWord() {
    // "1" is passed as the hot-word type argument; the activity is handed to
    // SearchHotWordCallback2 with the reply.
    ApiClient.getInstance()
        .fetchSearchHotWord(AppConfigStore.getCurrentLocationId(), "1")
        .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
        .subscribe(new SearchHotWordCallback2(this));
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
      int childPosition, long id) {
    MobclickAgent.onEvent(getApplicationContext(), "MyFav_ClickRest");

    // The adapter's children must be Restaurant and its groups AddressCategory; any other type
    // throws ClassCastException at these casts.
    Restaurant restaurant = (Restaurant) parent.getExpandableListAdapter()
        .getChild(groupPosition, childPosition);
    AddressCategory addressCategory = (AddressCategory) parent.getExpandableListAdapter()
        .getGroup(groupPosition);

    // A restaurant whose status equals "03" gets no warning request; TextUtils.equals returns
    // false for a null status rather than throwing.
    if (!TextUtils.equals(restaurant.status,"03")){
      if (restaurant!=null){
        waringInfo(restaurant,addressCategory);
      }
    }

    // Returning false leaves the click unconsumed, so the list's default handling still runs.
    return false;
  }

  public void waringInfo(Restaurant restaurant ,AddressCategory addressCategory){
    // The warning is looked up by branchId. The restaurant and its category travel to
    // SearchFavoriteWarningCallback with the reply.
    ApiClient.getInstance()
        .fetchWarning(restaurant.branchId)
        .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
        .compose(RxTransformers.withLoadingDialogDefault(this))
        .subscribe(new SearchFavoriteWarningCallback(this,restaurant,addressCategory));
  }

  /**
   * 取消关注
   */
  public void deleteFavorite(String branchId){
    // The form carries three fields: the customer id, the restaurant branch id as target_id, and
    // type "2". SearchRefreshCallback handles the reply.
    Map<String, String> map = new LinkedHashMap<>();
    map.put("customerId", UserPrefs.getCustomerId());
    map.put("target_id", branchId);
    map.put("type", "2");
    ApiClient.getInstance()
        .submitBaseFormMap(map)
        .compose(RxTransformers.withLoadingDialogDefault(this))
        .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
        .subscribe(new SearchRefreshCallback(this));
  }

}
