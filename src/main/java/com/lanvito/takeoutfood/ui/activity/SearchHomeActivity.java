/*
 * Home search entry screen. It shows stored keyword history newest first, fetches suggestions as
 * the user types, and loads hot words from the server. The chosen keyword goes to
 * AllSearchActivity. The Formtype, fromType and surl extras are read once on create and forwarded
 * with every search launch. History lives in inputKeywordMap in insertion order and is saved as
 * JSON under "HomesearchWordHistory" in onStop. A result code of 11 from the search screen
 * finishes this activity too; any other result clears the box.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.SearchWordAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppConfigStore;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchHomeActivity extends BaseActivity implements LoadingListAdapter.OnItemClickListener, View.OnClickListener, TextWatcher {

    /**
     * Keys are the keywords, values are always "", and insertion order is oldest first; the
     * display reverses it.
     */
    LinkedHashMap<String, String> inputKeywordMap;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView inputClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.tagFlowlayout)
    FlowLayout tagFlowlayout;
    @BindView(R.id.hotWordLayout)
    LinearLayout hotWordLayout;

    @BindView(R.id.mSuggestRl)
    RecyclerView mSuggestRl;

    /**
     * 标记 搜索历史adapter
     */
    private SearchWordAdapter historyWordAdapter;

    List<String> hotSearchWordList;

    /**
     * Defaults to "6" when the launching intent gives none or an empty value.
     */
    private String fromType;
    @BindView(R.id.hot_word_recyclerview)
    RecyclerView hotWordRecyclerview;
    /**
     * Read from the intent with a default of 1, capped at 3 by getSearchHotWord, and forwarded to
     * AllSearchActivity as currentType.
     */
    public int Formtype;
    private String surl ;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_home;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        TitleBarUtils.adjustTopPadding(this);
        ivBack.setOnClickListener(view -> finish());
        inputClear.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(this);

        // hotWordRecyclerview holds the keyword history list, and mSuggestRl holds the
        // suggestions.
        hotWordRecyclerview.setItemAnimator(new DefaultItemAnimator());

        hotWordRecyclerview.setHasFixedSize(true);
        hotWordRecyclerview.setNestedScrollingEnabled(false);
        hotWordRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        mSuggestRl.setHasFixedSize(true);
        mSuggestRl.setNestedScrollingEnabled(false);
        mSuggestRl.setLayoutManager(new LinearLayoutManager(this));

        // The extras must be read before getSearchHotWord, which sends Formtype, and before any
        // search launch.
        Formtype = getIntent().getIntExtra("Formtype", 1);
        fromType = getIntent().getStringExtra("fromType");
        if (TextUtils.isEmpty(fromType)) {
            fromType = "6";
        }
        surl = getIntent().getStringExtra("surl");
        initHistoryList();
        getSearchHotWord();
    }

    /**
     * 搜索关键字数据
     */
    @NonNull
    private List<String> loadSearchHistory() {
        List<String> wordList = new ArrayList<>();
        String historyJson = SpUtils.getStringOrEmpty("HomesearchWordHistory");

        if (!TextUtils.isEmpty(historyJson)) {
            Type type = new SearchHomeHistoryTypeToken(this).getType();

            wordList.addAll(new Gson().<List<String>>fromJson(historyJson, type));
        }
        return wordList;
    }

    /**
     * 初始化历史数据
     */
    private void initHistoryList() {
        // The map is filled in stored order first, and only then is the display list reversed. For
        // example, stored [a,b,c] keeps the map as a,b,c and shows ["header",c,b,a].
        List<String> wordList = loadSearchHistory();
        if (inputKeywordMap == null) {
            inputKeywordMap = new LinkedHashMap<>();
        }
        for (String s : wordList) {
            inputKeywordMap.put(s, "");
        }
        Collections.reverse(wordList);

        // The header row exists only when there is history, so an empty history shows no clear
        // row.
        if (wordList.size() > 0) {
            wordList.add(0, "header");
        }


        historyWordAdapter = new SearchWordAdapter(this, wordList);
        hotWordRecyclerview.setAdapter(historyWordAdapter);
        historyWordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_clear:
                KeyboardUtils.hideKeyboardFromActivity(this);
                etSearch.setText("");
                List<String> words = new ArrayList<>(inputKeywordMap.keySet());
                Collections.reverse(words);
                // Here the first row is "" rather than "header", and it is added even when the
                // history is empty. Position 0 still clears history in onItemClickListener.
                words.add(0, "");
                historyWordAdapter.replaceItems(words);
                hotWordRecyclerview.setAdapter(historyWordAdapter);
                break;

            case R.id.tv_search:
                if (inputKeywordMap == null) {
                    inputKeywordMap = new LinkedHashMap<>();
                }
                String keyword = etSearch.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    KeyboardUtils.hideKeyboardFromActivity(this);
                    // A repeated keyword keeps its old slot, so with map a,b, submitting "a" shows
                    // ["",b,a], while submitting "c" shows ["",c,b,a].
                    inputKeywordMap.put(keyword, "");
                    List<String> upWords = new ArrayList<>(inputKeywordMap.keySet());
                    Collections.reverse(upWords);
                    upWords.add(0, "");
                    historyWordAdapter.replaceItems(upWords);
                    Go2Search(keyword);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickListener(Object item, int position) {

        // Position 0 is the header row. Clicking it empties the map, the stored JSON and the list,
        // then logs an analytics event.
        KeyboardUtils.hideKeyboardFromActivity(this);
        // 0 是头部的clear历史记录
        if (position == 0) {
            inputKeywordMap.clear();
            SpUtils.putString("HomesearchWordHistory", "");
            historyWordAdapter.replaceItems(new ArrayList<>());
            MobclickAgent.onEvent(this,"HomeSearchClearHistory");
        } else {
            String word = (String) item;

            // setText fires afterTextChanged with non-empty text, so a suggestion request starts
            // before the search screen opens.
            etSearch.setText(word);
            etSearch.setSelection(word.length());

            Go2Search(word);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Set true when the box is emptied and false when a suggestion request starts.
     */
    boolean isSuggestEnd;
    @Override
    public void afterTextChanged(Editable s) {
        // Every edit that leaves text in the box sends a new suggestion request; an empty box only
        // hides the suggestions.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            isSuggestEnd = true;
            mSuggestRl.setVisibility(View.GONE);
        }else {
            isSuggestEnd = false;
            getSusgestWord(etSearch.getText().toString());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving in onStop also covers the moment AllSearchActivity covers this screen, so the
        // keyword just searched is already stored.
        if (inputKeywordMap != null)
            SpUtils.putString("HomesearchWordHistory", JsonUtils.toJson2(inputKeywordMap.keySet()));
    }


    /**
     * The word is recorded and searched, but the visible history list is not rebuilt here.
     */
    public void onTagClick(String word) {
        KeyboardUtils.hideKeyboardFromActivity(this);
        etSearch.setText(word);
        etSearch.setSelection(word.length());
        inputKeywordMap.put(word, "");
        Go2Search(word);
    }
    public void Go2Search(String KeyWord) {
        // Request code 109 is used, but onActivityResult decides only on the result code.
        Intent intent = new Intent(this, AllSearchActivity.class);
        intent.putExtra("keyWord", KeyWord);
        intent.putExtra("currentType", Formtype);
        intent.putExtra("fromType", fromType);
        intent.putExtra("surl",surl);
        startActivityForResult(intent, 109);
    }


    public void getSearchHotWord()  {
        // The cap changes the field itself. For example, a Formtype of 5 becomes 3, and later
        // searches also send 3 as currentType.
        if (Formtype >= 3){
            Formtype = 3;
        }
        ApiClient.getInstance()
                .fetchSearchHotWord(AppConfigStore.getCurrentLocationId(), Formtype + "")
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialog(this, ""))
                .subscribe(new SearchHotWordCallback3(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 11 closes this screen as well. Otherwise clearing the box fires
        // afterTextChanged, which hides the suggestions.
        if (resultCode == 11) {
            finish();
        } else {
            etSearch.setText("");
        }

    }

    public void getSusgestWord(String keywrod) {
        // The activity is passed twice, together with the keyword that was requested, so the
        // callback can tie the reply to that keyword.
        ApiClient.getInstance()
                .fetchSuggest(AppConfigStore.getCurrentLocationId(), keywrod)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new SearchSuggestCallback2(this,this,keywrod));
    }

}
