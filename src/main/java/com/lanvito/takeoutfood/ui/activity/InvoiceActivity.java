/*
 * Lets the user pick or enter invoice details and returns them to the caller. onActivityCreate
 * reads the invoice_type and branchType extras to choose the title and tip, sets up the two edit
 * fields and the list adapter, prefills from an "invoice" extra, then calls getInvoice, whose
 * InvoiceListCallback fills the list. The personal and company radio buttons toggle the number
 * field, tapping a list item copies its values into the form and remembers it in itmClickInvoice,
 * and a long press asks before deleting. Confirm builds a new Invoice and returns it under
 * "invoice" with result code 200; cancel returns 200 with an empty intent.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.InvoiceAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Invoice;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.EmojiUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 开发票的activity
 */
public class InvoiceActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, LoadingListAdapter.OnItemClickListener<Invoice>,
        LoadingListAdapter.OnItemLongClickListener<Invoice> {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_invoice)
    EditText etInvoice;
    @BindView(R.id.et_invoice_number)
    EditText etInvoiceNumber;

    @BindView(R.id.rdg_invoice)
    RadioGroup rdgInvoice;
    @BindView(R.id.rd_personal)
    RadioButton rdPersonal;
    @BindView(R.id.rd_company)
    RadioButton rdCompany;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_fapiaotips)
    TextView mFapiaotips;

    /**
     * Built in onActivityCreate around invoiceList; neither is set before that method runs.
     */
    InvoiceAdapter adapter;

    List<Invoice> invoiceList;
    private Invoice invoice;

    /**
     * Read from the invoice_type extra: 0 selects the title chosen by branchType and hides the
     * tip, and any other value, including the default -1, shows the configured title and tip.
     */
    private int mfapiaoType=-1;
    /**
     * Starts at 0 but is overwritten in onActivityCreate from the branchType extra, defaulting to
     * -1; only 1 picks the other title, and only when mfapiaoType is 0.
     */
    private int branchType=0;

    /**
     * Checks the title first, then the number, and toasts only the first failure; returns true
     * only when both are non-empty. Called only for company invoices.
     */
    private boolean validateInput(String invoiceTitle, String invoiceNumber) {
        if (TextUtils.isEmpty(invoiceTitle)) {
            toast(R.string.invoice_title_cannot_empty);
            return false;
        }
        if (TextUtils.isEmpty(invoiceNumber)) {
            toast(R.string.invoice_number_cannot_empty);
            return false;
        }
        return true;
    }

    private void initViews() {
        TitleBarUtils.bindBackButton(this);

        // The radio buttons get both listeners: the checked-change sets field visibility and the
        // click clears the text.
        rdgInvoice.setOnCheckedChangeListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rdPersonal.setOnClickListener(this);
        rdCompany.setOnClickListener(this);
    }

    /**
     * Loads the customer's saved invoices; the request is bound to this activity's destruction, a
     * loading dialog shows while it runs, and InvoiceListCallback handles the result.
     */
    public void getInvoice() {
        ApiClient.getInstance().fetchInvoice(UserPrefs.getCustomerId())
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .compose(RxTransformers.withLoadingDialog(this, getString(R.string.loading)))
                .subscribe(new InvoiceListCallback(this));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "SubmitOrder_invoice");
        mfapiaoType=getIntent().getIntExtra("invoice_type",-1);
        branchType=getIntent().getIntExtra("branchType",-1);
        if(mfapiaoType==0){
            if(branchType==1) {
                TitleBarUtils.setTitle(this, getString(R.string.fp_dingjin_apply));
            }else{
                TitleBarUtils.setTitle(this, getString(R.string.fp_menshi));
            }
            mFapiaotips.setVisibility(View.GONE);
        }else{
            // Each field of the stored config replaces its default string only when the config
            // parsed to non-null and that field is non-empty; otherwise the resource string stays.
            WxShareConfigResp.WxShareConfigInfo wxShareConfigBean= JsonUtils.fromJson3(SpUtils.getStringOrEmpty("WxShareConfigBean"), WxShareConfigResp.WxShareConfigInfo.class);
            String mfapiaoTitle=getString(R.string.fp_mulu);
            String mfapiaoTips=getString(R.string.fp_tips);
            if(wxShareConfigBean!=null&&!TextUtils.isEmpty(wxShareConfigBean.invoiceTitleStr)){
                mfapiaoTitle=wxShareConfigBean.invoiceTitleStr;
            }
            if(wxShareConfigBean!=null&&!TextUtils.isEmpty(wxShareConfigBean.invoicePrompt)){
                mfapiaoTips=wxShareConfigBean.invoicePrompt;
            }
            TitleBarUtils.setTitle(this, mfapiaoTitle);
            mFapiaotips.setText(mfapiaoTips);
            mFapiaotips.setVisibility(View.VISIBLE);
        }
        EmojiUtils.addEmojiFilter(etInvoice);
        EmojiUtils.addEmojiFilter(etInvoiceNumber);
        // Both watchers hide the soft keyboard when their field holds exactly 8 characters; at any
        // other length nothing happens. Example: typing the eighth character closes the keyboard,
        // a ninth does not.
        etInvoiceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etInvoiceNumber.getText().toString();
                if (str.length() == 8) {
                    final View view = etInvoiceNumber;
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });
        etInvoice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etInvoice.getText().toString();
                if (str.length() == 8) {
                    final View view = etInvoice;
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg_gray)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        invoiceList = new ArrayList<>();
        adapter = new InvoiceAdapter(this, invoiceList);

        recyclerView.setAdapter(adapter);

        // The default form is the personal layout, with the title only and the number hidden; the
        // extra below may switch it.
        etInvoice.setVisibility(View.VISIBLE);
        etInvoiceNumber.setVisibility(View.GONE);

        initViews();

        // A caller-supplied invoice prefills the title when it is non-empty, and for invoiceType 1
        // also checks the company radio and shows and fills the number.
        invoice = (Invoice) getIntent().getSerializableExtra("invoice");

        if (invoice != null) {
            String title = invoice.invoice;
            if (!TextUtils.isEmpty(title)) {
                etInvoice.setText(title);
            }

            if (invoice.invoiceType == 1) {
                rdCompany.setChecked(true);

                etInvoice.setVisibility(View.VISIBLE);
                etInvoiceNumber.setVisibility(View.VISIBLE);
                etInvoiceNumber.setText(invoice.invoiceNumber);
            }else{
                etInvoice.setVisibility(View.VISIBLE);
                etInvoiceNumber.setVisibility(View.GONE);
            }
        }

        getInvoice();
    }

    /**
     * Only sets visibility; no path hides etInvoice, so the personal case leaves it visible.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rd_personal:
                etInvoiceNumber.setVisibility(View.GONE);
                break;
            case R.id.rd_company:
                etInvoice.setVisibility(View.VISIBLE);
                etInvoiceNumber.setVisibility(View.VISIBLE);


                break;
            default:
                break;
        }
    }

    /**
     * Radio clicks clear both fields so values from the other type do not carry over; they fire on
     * every click, even on the button that is already checked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rd_personal:
                etInvoiceNumber.setText("");
                etInvoice.setText("");

                break;
            case R.id.rd_company:
                etInvoiceNumber.setText("");
                etInvoice.setText("");

                break;
            case R.id.tv_confirm:
                Intent data = new Intent();
                String title = etInvoice.getText().toString();
                String number = etInvoiceNumber.getText().toString();

                Invoice invoice;
                // Company needs both fields and otherwise leaves the screen open, taking the
                // fapiaoNo of the last tapped item or "" if none was tapped. Personal drops the
                // number and accepts an empty title.
                if (rdCompany.isChecked()) {
                    if (validateInput(title, number)) {
                        MobclickAgent.onEvent(this, "PlaceOrderFapiaoEnterprise",title);
                        String fapiao_no = "";
                        if(itmClickInvoice!=null){
                            fapiao_no = itmClickInvoice.fapiaoNo;
                        }

                        // Company passes "2" and 1 where personal passes "1" and 0; the int is the
                        // invoiceType value tested when prefilling.
                        invoice = new Invoice(fapiao_no,title, number, "2", 1);
                    } else {
                        return;
                    }
                } else {
                    MobclickAgent.onEvent(this, "PlaceOrderFapiaoPersonal");
                    invoice = new Invoice("",title, "", "1", 0);
                }

                data.putExtra("invoice", invoice);
                // Confirm and cancel both use result code 200; only confirm adds the "invoice"
                // extra.
                setResult(200, data);

                finish();

                break;
            case R.id.tv_cancel:
                setResult(200, new Intent());

                finish();
                break;
            // Any other view routed here finishes without setting a result.
            default:
                finish();
                break;
        }
    }

    /**
     * Last tapped list item, null until a tap. It is set even when the tapped item is null and
     * survives radio changes, so its fapiaoNo can be sent with a title and number typed later.
     */
    Invoice itmClickInvoice;

    @Override
    public void onItemClickListener(Invoice item, int position) {
        if (item != null){
            String title = item.invoice;
            if (!TextUtils.isEmpty(title)) {
               etInvoice.setText(title);
            }

            if (item.invoiceType == 1) {
                // setChecked fires onCheckedChanged, which shows the number field, but not
                // onClick, so the text just copied is not cleared.
                rdCompany.setChecked(true);

                etInvoiceNumber.setText(item.invoiceNumber);
            } else {
                rdPersonal.setChecked(true);
            }
        }
       itmClickInvoice =item;

    }

    /**
     * InvoiceDeleteDialogListener receives the item and position unchanged and acts only after the
     * user confirms.
     */
    @Override
    public void onItemLongClickListener(final Invoice item, final int position) {
         DialogUtils.showConfirmDialog(this, getString(R.string.delete_invoicelist), getString(R.string.tips), getString(R.string.delete), new InvoiceDeleteDialogListener(this, item, position));
     }
}
