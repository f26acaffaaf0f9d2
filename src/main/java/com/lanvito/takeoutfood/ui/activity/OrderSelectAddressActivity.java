/*
 * Shows a full-width address picker anchored to the bottom of the screen and reports back through
 * its result whether an address changed. The addresses arrive as a serialized list in the
 * launching intent and feed an adapter. replaceAddress swaps entries in place, and a new intent
 * makes the activity reload the list from the server. When another screen returns an address id
 * with result code 500, the activity fetches that one address and marks addressChanged, which
 * finish turns into a result for the caller.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.OrderSelectAddressAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

public class OrderSelectAddressActivity extends RxAppCompatActivity {
    OrderSelectAddressAdapter addressAdapter;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.topLine)
    View topLine;
    @BindView(R.id.add_new_address)
    TextView addNewAddress;
    @BindView(R.id.rdg_tab)
    LinearLayout rdgTab;
    @BindView(R.id.rl_address)
    RecyclerView rlAddress;
    @BindView(R.id.mtitle)
    TextView mtitle;

    private Unbinder unbinder;

    private ArrayList<Address> addressList = new ArrayList<>();

    private String location;
    private String branchId;
    private int resCrossRiver;
    /**
     * Starts true and turns false only when replaceAddress swaps out an entry marked selected;
     * finish passes this value back to the caller.
     */
    private boolean addressSelected = true;
    /**
     * Set by a 500 result; while it stays false, finish sets no result.
     */
    private boolean addressChanged;

    protected int enterAnimRes, exitAnimRes;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved locale is applied to the context before super, so this activity's resources
        // resolve in that language.
        Locale locale = LocaleUtils.getSavedLocale(newBase);
        Context context = LanvitoApplication.wrapContextWithLocale(newBase, locale);

        LocaleUtils.setAppLocale(context, locale);

        super.attachBaseContext(context);
    }

    @Override
    public void finish() {
        // The caller receives code 500 with the refresh extra only after an address came back from
        // another screen.
        if (addressChanged) {
            Intent intent = new Intent();
            intent.putExtra(AppConstants.refreshDiscoveryAction, addressSelected);
            setResult(500, intent);
        }
        super.finish();
        // Runs after super.finish so that the close animations read from the theme in onCreate
        // replace the default transition.
        overridePendingTransition(enterAnimRes, exitAnimRes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both code 500 and a non-null intent; any other result, including a cancel, leaves
        // the list unchanged.
        if (resultCode == 500 && data != null) {
            addressChanged = true;
            String addressId = data.getStringExtra("addressId");
            fetchAddress(addressId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_select_address);
        unbinder = ButterKnife.bind(this);
        resCrossRiver = getIntent().getIntExtra("resCrossRiver", 0);
        branchId = getIntent().getStringExtra("branchId");
        location = getIntent().getStringExtra("location");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlAddress.setLayoutManager(manager);
        // Bottom gravity combined with MATCH_PARENT width makes the window sit as a full-width
        // sheet at the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // Two lookups are made: first the theme's window animation style, then the close enter and
        // exit animations inside that style; an absent attribute yields 0.
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        enterAnimRes = typedArray.getResourceId(0, 0);
        exitAnimRes = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        ivClose.setOnClickListener((view) -> finish());
        rdgTab.setOnClickListener((view) -> {
            Intent intent = new Intent(OrderSelectAddressActivity.this, AddressFromMapActivity.class);
            intent.putExtra("or_is_order_again", true);
            startActivity(intent);
        });
        // Unchecked cast that replaces the initial empty list; the caller must put an ArrayList of
        // Address under "address".
        addressList = (ArrayList<Address>) getIntent().getSerializableExtra("address");
        setupAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The key is read as "addresId"; only a non-empty value triggers a full reload of the
        // list.
        String addresId = intent.getStringExtra("addresId");
        if (!TextUtils.isEmpty(addresId)) {
            fetchAddressList();
        }
    }

    private void fetchAddress(String addressId) {
        ApiClient.getInstance().fetchAddressInfo(addressId)
                .compose(RxTransformers.bindUntilDestroy(OrderSelectAddressActivity.this))
                .subscribe(new OrderAddressCallback(OrderSelectAddressActivity.this));
    }

    private void setupAdapter() {
        addressAdapter = new OrderSelectAddressAdapter(this, addressList);
        rlAddress.setAdapter(addressAdapter);
    }

    void replaceAddress(Address address) {
        // Replaces each entry whose non-empty addrId equals the new address id, carrying over the
        // old entry's canuse, showTitle, issugges and isselect flags. Inserting at index and then
        // removing index + 1 keeps the size unchanged. For [A, B, C] with B matching at 1, the add
        // gives [A, B', B, C] and the removal gives [A, B', C].
        for (int index = 0; index < addressList.size(); index++) {
            Address ad = addressList.get(index);
            if (!TextUtils.isEmpty(ad.addrId) && TextUtils.equals(address.addrId, ad.addrId)) {
                address.canuse = ad.canuse;
                address.showTitle = ad.showTitle;
                address.issugges = ad.issugges;
                address.isselect = ad.isselect;
                if (ad.isselect) {
                    addressSelected = false;
                }
                addressList.add(index, address);
                //remove old address
                addressList.remove(index + 1);
            }
        }
        // The adapter is refreshed even when no entry matched.
        addressAdapter.updateData(addressList);
    }

    private void fetchAddressList() {
        // resCrossRiver is sent as a string, so 1 becomes "1"; a loading dialog is shown while the
        // request runs.
        ApiClient.getInstance().fetchHistoryList(location, branchId, resCrossRiver + "")
                .compose(RxTransformers.bindUntilDestroy(this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new AddressListCallback(OrderSelectAddressActivity.this));
    }
}
