/*
 * Shows the user's restaurant memos in a vertical list. A LoadSir layer wraps the list to show
 * loading, error, login and no-network states. The fetch and the save requests are bound to the
 * activity's lifecycle until destroy, and their results go to callback objects built with this
 * activity. The adapter reports save taps back through SaveMarkListener, which hides the keyboard
 * and sends the request. Deleting asks for confirmation first through a centered dialog.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.RestaurantMemoAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoCartCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.lanvito.takeoutfood.widget.loading.UnLoginCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RestaurantMemoActivity extends BaseActivity implements RestaurantMemoAdapter.SaveMarkListener {
    private User user;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RestaurantMemoAdapter adapter;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getApplicationContext(), "ACOCUNTRESTNOTE");
        // The user is read from the "user_info" serializable extra.
        user = (User) getIntent().getSerializableExtra("user_info");
        initViews();
    }

    private void initViews() {
        // Registers the status layer on the recycler view with loading as the default state, so
        // the list shows loading until a callback switches it.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoCartCallback())
                .addCallback(new UnLoginCallback())
                .addCallback(new NoNetworkCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(recyclerView, this);
        TitleBarUtils.bindBackButton(this);
        TitleBarUtils.setTitle(this, getString(R.string.title_activity_restaurant_mark));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        loadMemos();
    }

    /**
     * A null memos argument leaves the list untouched. Otherwise the rows are the memos the
     * server just returned.
     */
    void showMemos(List<RestMemo> memos) {
        if (memos == null) {
            return;
        }
        // The first non-null result creates the adapter and attaches this activity as its save
        // listener; later results only swap the adapter's rows.
        if (adapter != null) {
            adapter.replaceItems(memos);
        } else {
            adapter = new RestaurantMemoAdapter(this, memos);
            adapter.setSaveMarkListener(this);
        }
        recyclerView.setAdapter(adapter);
    }

    final void loadMemos() {
        ApiClient.getInstance()
                .fetchRestMemo()
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new RestMemoCallback2(this));
    }

    /**
     * Nothing is deleted here; the memo is handed to DeleteMemoClickListener, which the dialog's
     * buttons drive.
     */
    public void deleteRestaurantMemo(RestMemo memo) {
        DialogUtils.showPublicDialogWithGravity(this, getString(R.string.delete), getString(R.string.no), getString(R.string.yes), new DeleteMemoClickListener(this, memo), Gravity.CENTER);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_restaurant_memo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        // Puts the loading state back before fetching again, so a retry from the error or
        // no-network page shows progress.
        showLoading();
        loadMemos();
    }

    @Override
    public void onSaveMarkClick(String restBrHoursId) {
        KeyboardUtils.hideKeyboardFromActivity(this);
        saveMemo(restBrHoursId);
    }

    private void saveMemo(String restBrHoursId) {
        ApiClient.getInstance()
                .fetchBaseString(restBrHoursId)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new RestaurantMemoSaveCallback(this));
    }
}
