/*
 * Screen where the user types a refund reason for one order and submits it. Setup reads the order
 * number from the intent and shows a tip whose first character is red. When the cached share
 * config holds a non-empty InRestaurantTag list, it shows those tags in a wrapping flexbox list
 * whose clicks go to ApplyForRefundTipsListener. Typing recolours the save button. Saving sends
 * the order number and trimmed memo through ApplyForRefundCallback, bound to this activity's
 * lifetime and shown with a loading dialog.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.RefunNoteListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.EmojiUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.MyFlexboxLayoutManager;

public class ApplyForRefundActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.Hot_notes)
    RecyclerView mHotNotes;
    @BindView(R.id.hot_note_view)
    LinearLayout mHtotNoteView;
    @BindView(R.id.topTips)
    TextView TopTips;
    /**
     * Stays null when no tags are cached; the click-listener step in onActivityCreate checks for
     * that.
     */
    private RefunNoteListAdapter hotadapter;
    /**
     * Read from the "OrderNo" extra and sent unchanged with each refund request.
     */
    private String OrderNo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_for_refund;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Row direction with wrapping lays the tags left to right over as many lines as they need.
        FlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        TitleBarUtils.setTitle(this, getString(R.string.refund_content));
        TitleBarUtils.bindBackButton(this);
        SpannableString spannableString = new SpannableString(getString(R.string.refun_note_text));
        ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#FF4444"));
        // The span covers index 0 up to 1, so only the first character of the tip is red.
        spannableString.setSpan(red, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TopTips.setText(spannableString);
        OrderNo = getIntent().getStringExtra("OrderNo");
        mHotNotes.setLayoutManager(flexboxLayoutManager);
        // Nested scrolling is turned off, so the tag list does not handle the scroll itself.
        mHotNotes.setNestedScrollingEnabled(false);
        String wxShareConfig = SpUtils.getStringOrEmpty("WxShareConfigBean");
        WxShareConfigResp.WxShareConfigInfo data = JsonUtils.fromJson3(wxShareConfig, WxShareConfigResp.WxShareConfigInfo.class);
        // A null config or an empty tag list leaves the tag section in its layout state.
        if (data != null && !LocaleUtils.isEmptyList(data.InRestaurantTag)) {
            hotadapter = new RefunNoteListAdapter(this, data.InRestaurantTag);
            mHotNotes.setAdapter(hotadapter);
            mHtotNoteView.setVisibility(View.VISIBLE);
            mHotNotes.setAdapter(hotadapter);
        }
        // The emoji filter is applied to the memo box before the text watcher is attached.
        EmojiUtils.addEmojiFilter(etMemo);
        etMemo.addTextChangedListener(this);
        tvSave.setOnClickListener((v -> {
            submitRefund();
        }));//提交申请退款
        if (hotadapter != null) {
            hotadapter.setOnItemClickListener(new ApplyForRefundTipsListener(this));
        }
    }

    //申请退款
    private void submitRefund() {
        // This check uses the trimmed text, the same text that is sent.
        if (TextUtils.isEmpty(etMemo.getText().toString().trim())) {
            toast(getString(R.string.refund_tips));
            return;
        }
        // The memo is trimmed again here, so surrounding spaces are never sent.
        ApiClient.getInstance().applyForRefund(OrderNo, etMemo.getText().toString().trim())
                .compose(RxTransformers.bindUntilDestroy(this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new ApplyForRefundCallback(this));
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This test uses the untrimmed text, so a memo of only spaces shows the active colour
        // while submitRefund still rejects it.
        if (TextUtils.isEmpty(etMemo.getText().toString())) {
            tvSave.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else {
            tvSave.setBackgroundColor(Color.parseColor("#888596"));
        }
    }
}
