/*
 * Shows the signed-in user's message list with pull-to-refresh and paging. Each load asks the API
 * for one page of ten messages, using the current offset and the user token, and hands the
 * response to MyMessageCallback. showMessages builds the adapter and the MessageDecoration the
 * first time, and later replaces or appends items. Refresh and retry pass reload=true so the list
 * is replaced, while load-more passes false so the page is appended. The title bar's right text
 * sends a separate request that marks all messages read.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.MyMessageAdapter;
import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.MessageDecoration;
import com.lanvito.takeoutfood.widget.SpaceItemDecoration;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoMessageCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.NoRegionsCodeCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyMessageActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    @BindView(R.id.iv_back)
    ImageView ivBack;


    private MyMessageAdapter adapter;

    /**
     * Page index sent to the server, not an item count: it goes up by one per load-more and resets
     * to 0 on refresh.
     */
    int offset = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        initViews();
        loadMessages(false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after two load-mores the request carries offset 2 with size 10, and
        // reload=false makes that page append.
        offset++;
        loadMessages(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        offset = 0;
        loadMessages(true);
    }

    /**
     * Offset and a page size of "10" are sent as strings; the reload flag is only passed through
     * to the callback.
     */
    final void loadMessages(boolean reload) {
        ApiClient.getInstance().fetchMyMessage(UserPrefs.getUserToken(), offset + "", "10")
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new MyMessageCallback(this, this, reload));
    }

    @Override
    public void onReload(View v) {
        // A retry from a status page loads from the current offset with reload=true, so the list's
        // items are replaced.
        super.onReload(v);
        loadMessages(true);
    }

    final void showMessages(List<MessageBean> list, boolean reload) {
        // The first call builds the adapter whatever reload is. MessageDecoration is inserted at
        // index 0, ahead of the SpaceItemDecoration added in initViews, so later calls can fetch
        // it back by that index.
        if (adapter == null) {
            int screenWidth = ScreenUtils.getScreenWidth(this);
            mRecyclerView.addItemDecoration(new MessageDecoration(this, list, screenWidth), 0);
            adapter = new MyMessageAdapter(this, list);
            mRecyclerView.setAdapter(adapter);
        } else {
            if (reload) {
                adapter.replaceItems(list);
                // The cast relies on index 0 still holding the MessageDecoration; the decoration
                // is pointed at the adapter's full item list so it matches what is shown.
                MessageDecoration decoration = (MessageDecoration) mRecyclerView.getItemDecorationAt(0);
                decoration.setData(adapter.getItems());
            } else {
                adapter.addItems(list);
                MessageDecoration decoration = (MessageDecoration) mRecyclerView.getItemDecorationAt(0);
                decoration.setData(adapter.getItems());
            }
        }
    }

    private void initViews() {
        // Status pages for loading, no network, error, no messages and no region code wrap the
        // refresh layout, with loading shown first; the service is stored in the inherited
        // mBaseLoadService.
        LoadSir loadSir = new LoadSir.Builder().addCallback(new LoadingCallback()).addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback()).addCallback(new NoMessageCallback())
                .addCallback(new NoRegionsCodeCallback()).setDefaultCallback(LoadingCallback.class).build();
        TitleBarUtils.setTitle(MyMessageActivity.this, getString(R.string.message_center));
        this.mBaseLoadService = loadSir.register(smartRefreshLayout, this);
        TitleBarUtils.bindBackButton(MyMessageActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(MyMessageActivity.this);
        mRecyclerView.setLayoutManager(manager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0);
        decoration.setVerticSpace(13);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setHasFixedSize(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setEnableLoadMore(true);
        TitleBarUtils.setRightText(MyMessageActivity.this, getString(R.string.readed_all), Color.parseColor("#999999"), v -> {
            // Mark-all-read does nothing until at least one message is loaded.
            if (adapter == null || LocaleUtils.isEmptyList(adapter.getItems())) {
                return;
            }
            MobclickAgent.onEvent(MyMessageActivity.this, "MyInfo_ReadAll");
            adapter.getItems();
            Map<String, String> params = new HashMap<>(16);
            params.put("login_token", UserPrefs.getUserToken());
            // The map is serialized to JSON and sent with a UTF-8 JSON media type; MessageCallback
            // handles the response.
            params.put("send_type", "2");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(params));
            ApiClient.getInstance().updateMessageStatus(body)
                    .compose(RxTransformers.withLoadingDialogDefault(MyMessageActivity.this))
                    .compose(RxTransformers.bindUntilDestroy(this))
                    .subscribe(new MessageCallback(MyMessageActivity.this));
        });
    }
}
