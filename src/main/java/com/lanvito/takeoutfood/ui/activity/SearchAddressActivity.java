/*
 * Address search screen. Typed keywords go to PoiSearchManager with the current city's code, and
 * the results come back through onAddressSearchEnd, which turns up to 20 of them into Address
 * objects shown in rlSearchAddress. When the box is empty, recent keywords stored as JSON under
 * the "searchHistory" preference are listed instead, and tapping one puts it back into the box,
 * which starts a new search. The city comes from CityManager; if there is none the city picker
 * opens, and result code 101 makes the screen read the city again. saveSearchHistory keeps at most
 * five keywords, newest first.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.google.gson.Gson;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.NearbyAddressAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.listener.AddressSearchListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.PoiSearchManager;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, TextWatcher, AddressSearchListener {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.clear_history)
    ImageView clearHistory;
    @BindView(R.id.historyList)
    ListView historyList;
    @BindView(R.id.history_view)
    RelativeLayout historyView;
    @BindView(R.id.rl_search_address)
    RecyclerView rlSearchAddress;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_view)
    LinearLayout searchView;
    @BindView(R.id.tv_city_title)
    TextView tvCityTitle;
    @BindView(R.id.tv_get_response)
    TextView tvRight;
    /**
     * Created from the first non-empty result, then reused through replaceItems.
     */
    private NearbyAddressAdapter nearbyAddressAdapter;
    /**
     * City whose code is passed to searchPoi and whose cityId goes on each result; while it is
     * null, typing does not start a search.
     */
    private NewCityResp.DataBean.CityListBean selectcity;
    boolean isFromPack;
    boolean isFromXiangku;

    @BindView(R.id.tv_not_find)
    TextView tvNotFind;

    /**
     * 搜索历史的adapter
     */
    private ArrayAdapter<String> searchHistoryAdapter;
    /**
     * Last trimmed text of edSearch; updateNearbyAddresses hides the list when it is empty, so
     * results that arrive after the box is cleared stay hidden.
     */
    private String keyword;
    /**
     * 附近地点
     */
    private ArrayList<Address> locationAddresseList = new ArrayList<>();

    /**
     * 显示搜索历史
     */
    private void showSearchHistory(Set<String> keys) {
        // A null or empty set hides the panel but keeps the old adapter; otherwise a new
        // ArrayAdapter is built from the keys in the set's iteration order.
        if (keys == null || keys.size() == 0) {
            historyView.setVisibility(View.GONE);
        } else {
            historyView.setVisibility(View.VISIBLE);
        }
        if (keys != null && keys.size() > 0) {
            ArrayList<String> historyWords = new ArrayList<>();
            historyWords.addAll(keys);
            if (historyWords.size() > 0) {
                searchHistoryAdapter = new ArrayAdapter<String>(this, R.layout.list_item_history_array, R.id.tv_search_name, historyWords);
                historyList.setAdapter(searchHistoryAdapter);
                historyList.setOnItemClickListener(this);
            }
        }
    }

    /**
     * 返回历史记录的LinkedHashMap
     */
    private LinkedHashMap<String, String> loadSearchHistory() {
        // History is stored as a JSON object whose keys are the keywords and whose values are
        // empty strings; empty or unparseable JSON gives an empty map instead of an error.
        String jsonStr = SpUtils.getStringOrEmpty("searchHistory");
        if (TextUtils.isEmpty(jsonStr)) {
            return new LinkedHashMap<>();
        }
        try {
            Gson gson = new Gson();
            Type strType = new StringMapTypeToken(this).getType();
            return gson.fromJson(jsonStr, strType);
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Every edit hides the result list first, so old results stay hidden until
        // onAddressSearchEnd shows new ones.
        keyword = edSearch.getText().toString().trim();
        rlSearchAddress.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(keyword)) {
            historyView.setVisibility(View.GONE);
            if (selectcity != null) {
                PoiSearchManager.getInstance(getApplicationContext()).searchPoi(keyword, selectcity.cityCode, 2, null, this);
            }
        } else {
            // loadSearchHistory reads and parses the stored JSON again on each call, twice on this
            // path.
            if (loadSearchHistory().size() > 0) {
                showSearchHistory(loadSearchHistory().keySet());
            } else {
                historyView.setVisibility(View.GONE);
            }
            rlSearchAddress.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_address;
    }

    private void initData() {
        selectcity = CityManager.getCurrentCity();
        isFromPack = getIntent().getBooleanExtra("isFromPack", false);
        isFromXiangku = getIntent().getBooleanExtra("isFromXiangku", false);
        if (selectcity != null) {
            tvCityTitle.setText(selectcity.cityName);
        } else {
            // With no current city the picker opens at once, passing isFormHome as false.
            startSelectCity(false);
        }
        if (loadSearchHistory().size() > 0) {
            showSearchHistory(loadSearchHistory().keySet());
        } else {
            historyView.setVisibility(View.GONE);
        }
    }

    private void updateNearbyAddresses() {
        if (TextUtils.isEmpty(keyword)) {
            rlSearchAddress.setVisibility(View.GONE);
            return;
        }
        // The adapter is built on the same locationAddresseList object that onAddressSearchEnd
        // clears and refills, and replaceItems plus notifyDataSetChanged refresh it.
        if (locationAddresseList != null && locationAddresseList.size() > 0) {
            if (nearbyAddressAdapter == null) {
                nearbyAddressAdapter = new NearbyAddressAdapter(this, locationAddresseList);
                rlSearchAddress.setAdapter(nearbyAddressAdapter);
                nearbyAddressAdapter.setOnItemClickListener(new SearchAddressItemClickListener(this));
            } else {
                if (locationAddresseList.size() > 0) {
                    nearbyAddressAdapter.replaceItems(locationAddresseList);
                    nearbyAddressAdapter.notifyDataSetChanged();
                }
            }
            rlSearchAddress.setVisibility(View.VISIBLE);
        } else {
            rlSearchAddress.setVisibility(View.GONE);
        }


    }

    private void initView() {
        TitleBarUtils.setTitle(SearchAddressActivity.this, getString(R.string.enter_address1));
        if (UserPrefs.isLoggedIn()) {
            TitleBarUtils.setRightText(SearchAddressActivity.this, getString(R.string.cancel));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlSearchAddress.setLayoutManager(layoutManager);
        tvCityTitle.setOnClickListener(this);
        clearHistory.setOnClickListener(this);
        edSearch.addTextChangedListener(this);
        tvNotFind.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        initData();
        initView();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city is read again from CityManager rather than from data, and requestCode is not
        // compared.
        if (resultCode == 101) {
            NewCityResp.DataBean.CityListBean cityListBean = CityManager.getCurrentCity();
            tvCityTitle.setText(cityListBean.cityName);
            selectcity = cityListBean;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onAddressSearchEnd(PoiResult poiResult, int rCode) {
        // Results replace the previous list. POIs without an id are skipped, and the loop stops
        // once 20 addresses are kept; for example, 25 POIs of which 3 lack ids give 20 addresses.
        List<PoiItem> poiItemList = poiResult.getPois();
        locationAddresseList.clear();
        if (poiItemList != null && poiItemList.size() > 0) {
            for (PoiItem poiItem : poiResult.getPois()) {
                if (TextUtils.isEmpty(poiItem.getPoiId())) {
                    continue;
                }
                if (locationAddresseList.size() == 20) {
                    break;
                }
                Address address = new Address();
                address.apartment = poiItem.getTitle();
                address.city = poiItem.getCityName();
                if (selectcity != null) {
                    // cityId comes from the selected city, not from the POI; appending "" turns
                    // the number into a string.
                    address.cityId = selectcity.cityId + "";
                }
                address.cityCod = poiItem.getCityCode();
                address.addrRoad = poiItem.getSnippet();
                // location is stored as longitude then latitude, separated by a comma.
                address.location = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                locationAddresseList.add(address);
            }
        }
        updateNearbyAddresses();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cityTitle: // the id the binding looks up
                startSelectCity(true);
                break;
            case R.id.iv_back:
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressSeachAddressCancel");
                finish();
                break;
            case R.id.tv_right: // the id the binding looks up
                if (UserPrefs.isLoggedIn()) {
                    Intent intent = new Intent(SearchAddressActivity.this, AddressFromMapActivity.class);
                    intent.putExtra("city_detail", selectcity);
                    startActivity(intent);
                }
                break;
            case R.id.tv_notFind: // the id the binding looks up
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressNewNoMyAddress");
                Intent intent = new Intent(this, ConnectLanvitoActivity.class);
                intent.putExtra("address", true);
                startActivity(intent);
                break;
            case R.id.clear_history:
                MobclickAgent.onEvent(getApplicationContext(), "HomeAddressSeachAddressHistoryClear");
                // Writing an empty string first makes the reload return an empty map, so
                // showSearchHistory gets an empty key set and hides the panel.
                if (loadSearchHistory().size() > 0) {
                    SpUtils.putString("searchHistory", "");
                    Set<String> keySet = loadSearchHistory().keySet();
                    keySet.clear();
                    showSearchHistory(keySet);

                } else {
                    historyView.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared PoiSearchManager is told to drop its listener once this activity, which
        // registered itself as that listener in afterTextChanged, is destroyed.
        PoiSearchManager.getInstance(getApplicationContext()).clearListener();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Setting the text runs afterTextChanged, which starts a search for the chosen keyword.
        edSearch.setText(searchHistoryAdapter.getItem(position));
        edSearch.setSelection(searchHistoryAdapter.getItem(position).length());
        MobclickAgent.onEvent(getApplicationContext(), "HomeAddressSeachAddressHistory");


    }

    /**
     * 保存搜索结果到本地
     */
    void saveSearchHistory(String search_words) {
// 保存搜索记录
        LinkedHashMap<String, String> linkedHashMap = loadSearchHistory();
        // The new word goes first, and putting the words into a LinkedHashMap keeps only the first
        // copy of a repeat. Example: history [a,b] plus "b" gives [b,a,b] and then {b,a}; with
        // five entries [a,b,c,d,e] plus "c", e is dropped first, giving {c,a,b,d}.
        Set<String> keys = linkedHashMap.keySet();

        if (keys != null) {
            ArrayList<String> words = new ArrayList<String>(keys);

            if (words.size() < 5) {
                words.add(0, search_words);
            } else {
                words.remove(words.size() - 1);
                words.add(0, search_words);
            }

            Map<String, String> searcWords = new LinkedHashMap<String, String>();

            for (String searchWord : words) {
                searcWords.put(searchWord, "");
            }
            SpUtils.putString("searchHistory", new Gson().toJson(searcWords));

        }

    }

    /**
     * Request code 110; the reply is handled in onActivityResult, which acts only on result code
     * 101.
     */
    private void startSelectCity(boolean isFormHome) {
        Intent intent = new Intent(this, SelectCityActivity.class);
        intent.putExtra("isFormHome", isFormHome);
        startActivityForResult(intent, 110);
    }
}
