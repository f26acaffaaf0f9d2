/*
 * Lets the user pick or type a note for a restaurant order and hands it back to the calling
 * screen. onActivityCreate sets up the loading states, the title, two wrapping note lists and
 * EmojiUtils' filter on the text box. It then prefills the text box from the "restaurantMarkList"
 * extra and fetches saved notes through RestMemoCallback. The edit toggle switches myNotesAdapter
 * between view modes 0 and 1 and posts any collected delete ids when edit mode ends. saveMemo
 * turns the text box into a list of at most one RestMemo, stores it as JSON in SpUtils under
 * "rest_memo_checked" and returns it with result code 400.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.HotNoteListAdapter;
import com.lanvito.takeoutfood.adapter.NoteListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.EmojiUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.MyFlexboxLayoutManager;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestMemoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_edit_my_note)
    TextView mEditMyNote;
    @BindView(R.id.hot_notes)
    RecyclerView mHotNotes;
    @BindView(R.id.hotnote_view)
    LinearLayout mHtotNoteView;
    @BindView(R.id.my_note_view)
    LinearLayout mNoteView;
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    /**
     * Notes searched by saveMemo for an entry whose memoDesc equals the typed text; when it is
     * empty or unset, any non-blank text becomes a new entry.
     */
    List<RestMemo> restMemo;
    /**
     * Source of the ids marked for deletion; its view mode is 1 while editing and 0 otherwise.
     */
    NoteListAdapter myNotesAdapter;
    HotNoteListAdapter hotadapter;
    /**
     * True while the note list is in edit mode; it is read and flipped only in onClick.
     */
    boolean iseidt = false;
    /**
     * Notes passed in by the caller; only entries with isTempRestMemo set are used, and only to
     * prefill the text box.
     */
    private ArrayList<RestMemo> restaurantMemoList;
    /**
     * Read from the "branchtype" extra with default 0; the value 1 selects the rest_mess2 title
     * and every other value selects rest_mess1.
     */
    int mBranchType;

    @Override
    protected int getContentViewId() {
        return R.layout.layout_rest_memo;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Wraps mRootView in loading, no-network, error and no-address states and starts in the
        // loading state; this activity is the reload listener, so a retry reaches onReload.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(mRootView, this);


        mBranchType = getIntent().getIntExtra("branchtype", 0);
        if (mBranchType == 1)
            TitleBarUtils.setTitle(this, getString(R.string.rest_mess2));
        else
            TitleBarUtils.setTitle(this, getString(R.string.rest_mess1));
        TitleBarUtils.bindBackButton(this);
        tvSave.setOnClickListener(this);
        // Each RecyclerView gets its own manager because a layout manager can be attached to only
        // one RecyclerView at a time; both managers place items in rows that wrap.
        FlexboxLayoutManager manager = new MyFlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        FlexboxLayoutManager manager2 = new MyFlexboxLayoutManager(this);
        manager2.setFlexDirection(FlexDirection.ROW);
        manager2.setFlexWrap(FlexWrap.WRAP);
        manager2.setAlignItems(AlignItems.STRETCH);
        recyclerView.setLayoutManager(manager);
        mHotNotes.setLayoutManager(manager2);
        recyclerView.setNestedScrollingEnabled(false);
        mHotNotes.setNestedScrollingEnabled(false);
        EmojiUtils.addEmojiFilter(etMemo);
        // Null when the extra is absent, and the check below handles that case.
        restaurantMemoList = (ArrayList<RestMemo>) getIntent().getSerializableExtra("restaurantMarkList");
        if (restaurantMemoList != null && !restaurantMemoList.isEmpty()) {
            for (RestMemo memo : restaurantMemoList) {
                // Each temporary entry overwrites the text, so when there are several, the last
                // one wins.
                if (memo.isTempRestMemo)
                    etMemo.setText(memo.memoDesc);
            }
        }
        loadRestMemos();
    }

    /**
     * Text made only of spaces counts as empty and the screen closes at once; any other text opens
     * a dialog whose two buttons, continue editing or leave without saving, go to
     * RestMemoBackDialogListener.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(etMemo.getText().toString().trim())) {
            super.onBackPressed();
        } else {
            PublicDialog dialog = new PublicDialog(this, getString(R.string.rest_memo_not_saved),
                    getString(R.string.tv_continue_edit), getString(R.string.tv_back_without_save),
                    "", false);
            dialog.setTextGravity(Gravity.CENTER);
            dialog.show();
            dialog.setOnButtonClickListener(new RestMemoBackDialogListener(this, dialog));
        }

    }


    /**
     * Example: if restMemo holds "no onion" and the box holds " no onion ", trimming gives a match
     * and that same item is returned. The text "less salt" has no match, so a new RestMemo is
     * built from it. A blank box yields an empty list.
     */
    final void saveMemo() {
        Intent intent = new Intent();
        ArrayList<RestMemo> restMemos = new ArrayList<>();
        String memo = etMemo.getText().toString().trim();
        // reuse an existing memo entry when the typed text matches one
        if (!LocaleUtils.isEmptyList(restMemo) && !TextUtils.isEmpty(memo)) {
            // Stops at the first equal memoDesc, so the result never holds more than one item.
            for (RestMemo item : restMemo) {
                if (TextUtils.equals(item.memoDesc, memo)) {
                    restMemos.add(item);
                    break;
                }
            }
        }
        if (restMemos.size() <= 0 && !TextUtils.isEmpty(memo))
            restMemos.add(new RestMemo(memo, true));
        //删除备注
        if (myNotesAdapter != null && !TextUtils.isEmpty(myNotesAdapter.getDeleteIds())) {
            String deleteIds = myNotesAdapter.getDeleteIds();
            Map<String, Object> map = new HashMap<>();
            map.put("remark_id", deleteIds);
            // Deletions still pending from edit mode are sent here. The result below is set, and
            // the activity is left open for the confirm callback to close once this request ends.
            ApiClient.getInstance().postBaseMap(map)
                    .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                    .compose(RxTransformers.withLoadingDialogDefault(this))
                    .subscribe(new RestMemoConfirmCallback(this,restMemos,intent));
        }

        // An empty list writes an empty string, so an earlier saved choice is cleared rather than
        // kept.
        if (!restMemos.isEmpty()) {
            SpUtils.putString("rest_memo_checked", JsonUtils.toJson2(restMemos));
        } else {
            SpUtils.putString("rest_memo_checked", "");
        }

        // The result is set whether or not a delete request was sent, so the caller gets code 400
        // and the "restaurantMemo" list on both paths.
        intent.putExtra("restaurantMemo", restMemos);
        setResult(400, intent);
        // Inverse of the condition that sent the delete request: the screen finishes here only
        // when no request was sent.
        if (myNotesAdapter == null || TextUtils.isEmpty(myNotesAdapter.getDeleteIds()))
            finish();
    }


    /**
     * Fetches the saved notes; the response goes to RestMemoCallback, which receives this
     * activity, and the request is composed with bindUntilDestroy.
     */
    private void loadRestMemos() {
        ApiClient.getInstance().fetchRestMemo()
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new RestMemoCallback(this));
    }


    @Override
    public void onReload(View v) {
        super.onReload(v);
        loadRestMemos();
    }

    /**
     * Should run after hotadapter and myNotesAdapter are assigned, because a null adapter is
     * skipped and gets no listener.
     */
    final void setListeners() {
        mEditMyNote.setOnClickListener(this);
        if (null != hotadapter)
            hotadapter.setOnItemClickListener(new RestMemoSuggestClickListener(this));
        if (null != myNotesAdapter)
            myNotesAdapter.setListener(new RestMemoSelectListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_my_note: {
                // When edit mode ends with pending delete ids, the ids are posted and the label,
                // icon, view mode and flag stay unchanged here while RestMemoSaveCallback takes
                // the result. With no ids, the screen returns to normal mode at once.
                if (iseidt) {
                    String deleteIds = myNotesAdapter.getDeleteIds();
                    if (!TextUtils.isEmpty(deleteIds)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("remark_id", deleteIds);
                        ApiClient.getInstance().postBaseMap(map)
                                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                                .compose(RxTransformers.withLoadingDialogDefault(this))
                                .subscribe(new RestMemoSaveCallback(this));
                    } else {
                        mEditMyNote.setText(getString(R.string.tv_edit).toLowerCase());
                        Drawable drawable = getResources().getDrawable(R.drawable.edit_note);
                        mEditMyNote.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        myNotesAdapter.setViewMode(0);
                        iseidt = false;
                    }

                } else {
                    mEditMyNote.setText(getString(R.string.done).toLowerCase());
                    Drawable drawable = getResources().getDrawable(R.drawable.finish_edit);
                    mEditMyNote.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    myNotesAdapter.setViewMode(1);
                    iseidt = true;
                }
                break;
            }
            case R.id.tv_save: {
                saveMemo();
                break;
            }
        }
    }
}
