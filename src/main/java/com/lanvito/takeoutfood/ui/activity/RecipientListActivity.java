/*
 * Lists the contacts saved for one address and returns the one the user taps. On creation it sets
 * the title and add-row text from the mode extras, then loadRecipients reads the address from the
 * intent and fetches its contacts, and RecipientListCallback2 handles the reply. The add row opens
 * RecipientInfoActivity, and any return from it reloads the list. Every exit goes through finish,
 * which returns the chosen contact, or the one passed in, with result code 102.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Description: 收货人列表界面
 */
public class RecipientListActivity extends BaseActivity implements LoadingListAdapter.OnItemClickListener<Recipient> {
    @BindView(R.id.rv_recipients)
    RecyclerView mRvRecipients;
    @BindView(R.id.tv_add_recipient)
    TextView mTvAddRecipient;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    /**
     * Set by loadRecipients from the "address" extra; go2RecipientInfo reads its addrId, so it
     * relies on loadRecipients having run first.
     */
    private Address mAddress;
    /**
     * 当前选中的收货人
     */
    private Recipient mRecipient;
    private int addtype;
    List<Recipient> recipientList;
    int branchType;
    public boolean isFormPack;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_recipients;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {

        MobclickAgent.onEvent(this,"SubmitOrder_recipientInfo");
        MobclickAgent.onEvent(this,"EditRecipientInfo");

        // LoadSir wraps the root view, and its reload action calls onReload, which fetches the
        // list again.
        mBaseLoadService = LoadSir.getDefault().register(mRootView, this);
        TitleBarUtils.initTitleBar(this);
        // Pack mode only changes the labels here and is passed on to RecipientInfoActivity.
        isFormPack = getIntent().getBooleanExtra("isformpack", false);
        branchType = getIntent().getIntExtra("branchType", 0);
        addtype = getIntent().getIntExtra("type", 0);
        if (isFormPack) {
            TitleBarUtils.setTitle(this, getString(R.string.recipient_list_form_pack));
        }else
        {
            TitleBarUtils.setTitle(this, getString(R.string.recipient_list_from_address));
        }
        if (isFormPack) {
            mTvAddRecipient.setText("+" + "\t\t" + getString(R.string.add_pack_recipient));
        }else
        {
            mTvAddRecipient.setText("+" + "\t\t" + getString(R.string.add_address_recipient));
        }
        // Branch type 1 overrides both labels set above, whatever isFormPack is.
        if (branchType==1){
            TitleBarUtils.setTitle(this, getString(R.string.recipient_list_form_branch));
            mTvAddRecipient.setText("+" + "\t\t" +  getString(R.string.add_contact_branch));
        }
        initClickListeners();
        initRecyclerView();
        loadRecipients();
    }

    private void initClickListeners() {
        /* 添加收货人 */
        mTvAddRecipient.setOnClickListener(v -> go2RecipientInfo(null));
    }

    private void loadRecipients() {
        mAddress = (Address) getIntent().getSerializableExtra("address");
        mRecipient = (Recipient) getIntent().getSerializableExtra("recipient");
        // The intent must carry an address; its addrId selects the list to fetch.
        ApiClient.getApi().fetchRecipient(mAddress.addrId)

                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) this))
                .subscribe(new RecipientListCallback2(this));
    }



    /**
     * Every exit, including back, returns result 102 with mRecipient; if nothing was tapped this
     * is the recipient the caller passed in, which may be null.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("recipient", mRecipient);
        setResult(102, intent);
        super.finish();
    }

    /**
     * A null recipient opens the add form and a non-null one opens edit mode. show_delete is
     * always true here, which keeps the delete icon hidden on that screen.
     */
    public void go2RecipientInfo(Recipient recipient) {
        Intent intent = new Intent(this, RecipientInfoActivity.class);
        intent.putExtra("recipient_detail",recipient);
        intent.putExtra("current_address_id", mAddress.addrId);
        intent.putExtra("show_delete", true);
        intent.putExtra("type", addtype);
        intent.putExtra("branchType", branchType);
        intent.putExtra("isFormPack", isFormPack);
        startActivityForResult(intent, 1000);
    }

    private void initRecyclerView() {
        mRvRecipients.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the info screen fetches the list again, whatever its result code, so
        // added or edited contacts show up.
        if (requestCode == 1000) {
            loadRecipients();
        }
    }

    @Override
    public void onReload(View v) {
        loadRecipients();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClickListener(Recipient data, int selectSize) {
        /* 选择收货人*/
        MobclickAgent.onEvent(this, "PlaceOrderChangeRecipient");
        // The tapped contact carries its selectSize back to the caller through finish.
        mRecipient = data;
        mRecipient.selectSize = selectSize;
        finish();
    }

}
