/*
 * Address picker shown as a full-width window at the bottom of the screen. It lists the addresses
 * passed in the "address" extra and opens the map screen when a new one is to be added. When a
 * child screen returns result 500 with an addressId, fetchAddress loads that address through
 * ApiClient, and SelectAddressCallback, which is given this activity, reaches replaceAddress to
 * swap it into the list. finish returns result 500 only if such a refresh happened, then plays the
 * close animations read from the theme.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.lanvito.takeoutfood.adapter.SelectAddressAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

public class SelectAddressActivity extends RxAppCompatActivity {
    private Unbinder unbinder;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.add_new_address)
    TextView addNewAddress;
    @BindView(R.id.rdg_tab)
    LinearLayout rdgTab; // tab 跳转到指定页面
    @BindView(R.id.rl_address)
    RecyclerView rlAddress;
    @BindView(R.id.mtitle)
    TextView mtitle;


    /**
     * Close animations read from the theme's window animation style in onCreate; 0 when the theme
     * defines none.
     */
    protected int closeEnterAnim;
    protected int closeExitAnim;

    private SelectAddressAdapter addressAdapter;

    private ArrayList<Address> addressList = new ArrayList<>();
    /**
     * Set once a child screen reports result 500; only then does finish send a result back.
     */
    private boolean addressChanged;
    /**
     * Stays true unless a replaced address was the selected one; returned under
     * AppConstants.refreshDiscoveryAction.
     */
    private boolean noneSelected = true;

    /**
     * Wraps the base context in the saved locale before the activity's resources are resolved, so
     * this screen uses the language the user chose.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Locale newLocale = LocaleUtils.getSavedLocale(newBase);
        Context newContext = LanvitoApplication.wrapContextWithLocale(newBase, newLocale);
        LocaleUtils.setAppLocale(newContext, newLocale);
        super.attachBaseContext(newContext);
    }

    @Override
    public void finish() {
        if (addressChanged) {
            Intent intent = new Intent();
            intent.putExtra(AppConstants.refreshDiscoveryAction, noneSelected);
            setResult(500, intent);
        }
        super.finish();
        // Called after super.finish so that the closing uses the theme animations read in
        // onCreate.
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // addressChanged is set before the fetch starts, so finish reports a change even if the
        // request fails.
        if (resultCode == 500 && data != null) {
            addressChanged = true;
            fetchAddress(data.getStringExtra("addressId"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_delivery_addr);
        unbinder = ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlAddress.setLayoutManager(layoutManager);
        //window设置
        Window window = SelectAddressActivity.this.getWindow();
        //设置布局在底部
        window.setGravity(Gravity.BOTTOM);
        // Full width combined with bottom gravity makes the activity sit across the bottom of the
        // screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置dialog布局以全屏显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // 获取window动画样式
        TypedArray a = this.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // Two-step theme lookup: first the id of the window animation style, then the close enter
        // and exit animations inside that style; each TypedArray is recycled after use.
        int windowAnimationId = a.getResourceId(0, 0);
        a.recycle();
        // 获取window动画
        TypedArray windowAnimATypedArray = this.getTheme().obtainStyledAttributes(windowAnimationId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        closeEnterAnim = windowAnimATypedArray.getResourceId(0, 0);
        closeExitAnim = windowAnimATypedArray.getResourceId(1, 0);
        windowAnimATypedArray.recycle();
        ivClose.setOnClickListener(v -> finish());
        // The map screen is started without a request code, so its result is never delivered here,
        // and this screen closes straight away.
        rdgTab.setOnClickListener(v -> {
            Intent intent = new Intent(SelectAddressActivity.this, AddressFromMapActivity.class);
            intent.putExtra("is_from_order", true);
            startActivity(intent);
            finish();
        });
        // Replaces the empty initial list with the list from the intent.
        addressList = (ArrayList<Address>) getIntent().getSerializableExtra("address");
        initAdapter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initAdapter() {
        addressAdapter = new SelectAddressAdapter(this, addressList);
        addressAdapter.setAddresses(addressList);
        rlAddress.setAdapter(addressAdapter);
    }

    private void fetchAddress(String addrId) {
        ApiClient.getInstance().fetchAddressInfo(addrId)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new SelectAddressCallback(this));
    }

    /**
     * For each entry with a non-empty addrId equal to newAddr's, copies the four display flags
     * from the old entry onto newAddr and puts it at the same index. add(i) shifts the old entry
     * to i + 1, and remove(i + 1) drops it, so the size stays the same: [A, B, C] with B' at 1
     * becomes [A, B', B, C], then [A, B', C]. The whole list is then pushed to the adapter.
     */
    void replaceAddress(Address newAddr) {
        for (int i = 0; i < addressList.size(); i++) {
            Address addr = addressList.get(i);
            if (!TextUtils.isEmpty(addr.addrId) && TextUtils.equals(newAddr.addrId, addr.addrId)) {
                newAddr.canuse = addr.canuse;
                newAddr.showTitle = addr.showTitle;
                newAddr.issugges = addr.issugges;
                newAddr.isselect = addr.isselect;
                if (addr.isselect) {
                    noneSelected = false;
                }
                addressList.add(i, newAddr);
                addressList.remove(i + 1);
            }
        }
        addressAdapter.replaceItems(addressList);
    }
}
