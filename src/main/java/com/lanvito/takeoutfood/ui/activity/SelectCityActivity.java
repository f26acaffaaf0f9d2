/*
 * Shows the server's city list grouped into lettered sections, with a side index bar that jumps to
 * a section, and saves the tapped city as the current one. onActivityCreate sets up the title, the
 * current-city label, the recycler with section and divider decorations and the index bar, then
 * calls getCityList, which subscribes a SelectCityCallback to the fetch. showCityList flattens the
 * sectioned response into the shared datas list and installs a new adapter on it. A tap reaches
 * dismiss(int, CityListBean), which saves the city, may open another screen depending on the
 * intent flags, and finishes with result 101.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.CityAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.CityCode;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.NewCityResp;
import com.lanvito.takeoutfood.listener.CityPickerListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CityManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.NavigationBarUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.SharedState;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.CitySectionItemDecoration;
import com.lanvito.takeoutfood.widget.CitySideIndexBar;
import com.lanvito.takeoutfood.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity implements CitySideIndexBar.OnIndexTouchedChangedListener, CityPickerListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.relative_main_title)
    RelativeLayout relativeMainTitle;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cpOverlay)
    TextView cpOverlay;
    @BindView(R.id.cpSideIndexBar)
    CitySideIndexBar cpSideIndexBar;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    private LinearLayoutManager mLayoutManager;

    /**
     * The same list object is handed to the section decoration and to each adapter, so
     * showCityList clears and refills it in place instead of assigning a new list.
     */
    private List<NewCityResp.DataBean.CityListBean> datas = new ArrayList<>();
    private CityAdapter mAdapter;
    /**
     * Read from the "isFormHome" extra (default false); dismiss uses it with the city's
     * takeoutStatus to choose the next screen.
     */
    private boolean isFormHome;
    /**
     * Read from the "isJustSel" extra; when true, dismiss only saves the city and finishes with no
     * navigation.
     */
    private boolean isJustSel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_selectcity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Registers this activity with the default LoadSir, with this as the reload listener, so
        // tapping a state page calls onReload and fetches again.
        mBaseLoadService = LoadSir.getDefault().register(this, this);
        TitleBarUtils.setTitle(this, getString(R.string.Select_city));
        TitleBarUtils.bindBackButton(this);
        isFormHome = getIntent().getBooleanExtra("isFormHome", false);
        isJustSel = getIntent().getBooleanExtra("isJustSel", false);

        // CityManager.getCurrentCity() must return a city here, because its name is read straight
        // away.
        tvCurrent.setText(getString(R.string.Current_city) + CityManager.getCurrentCity().cityName);
        //RecyclerView
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The explicit indexes put the section decoration at position 0 and the divider at
        // position 1.
        mRecyclerView.addItemDecoration(new CitySectionItemDecoration(this, datas), 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);
        //IndexBar
        cpSideIndexBar.setNavigationBarHeight(NavigationBarUtils.getNavigationBarHeight(this));
        // The overlay view is given to the index bar, and touches on the bar are reported to
        // onIndexChanged.
        cpSideIndexBar.setOverlayTextView(cpOverlay).setOnIndexChangedListener(this);
        getCityList();
    }

    public void locate() {
    }


    /**
     * Index tags come from every section, including empty ones, but only cities from non-empty
     * sections go into datas. For example, sections A[x, y], B[], C[z] give tags A, B, C and the
     * flat list x, y, z, where x and y are tagged A and z is tagged C.
     */
    final void showCityList(List<NewCityResp.DataBean> dataBeans){
        List<String> mIndexTags = new ArrayList<>();
        for (NewCityResp.DataBean dataBean:dataBeans) {
            mIndexTags.add(dataBean.section);
        }
        cpSideIndexBar.setmIndexItems(mIndexTags);
        datas.clear();
        for (NewCityResp.DataBean dataBean:dataBeans) {
            if(LocaleUtils.isEmptyList(dataBean.list)){
                continue;
            }
            for(NewCityResp.DataBean.CityListBean cityBean:dataBean.list){
                // Each flat item is stamped with its section name so the decoration and adapter
                // can find section boundaries.
                cityBean.section = dataBean.section;
            }
            datas.addAll(dataBean.list);
        }
        // The flattened list is stored through CityManager before it is shown.
        CityManager.saveCityList(datas);
        // A new adapter is created on every call. It gets the layout manager so that
        // scrollToSection can move the list.
        mAdapter = new CityAdapter(this, datas);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }



    @Override
    public void onReload(View view) {
        getCityList();
    }

    /**
     * This overload has an empty body; taps on CityListBean items are handled by the overload
     * below.
     */
    @Override
    public void dismiss(int position, CityCode data) {
    }

    @Override
    public void dismiss(int position, NewCityResp.DataBean.CityListBean data) {
        // The tapped city is saved as current in every case, before any navigation.
        CityManager.saveCurrentCity(data);

        if (!isJustSel) {
            // For example, coming from home with takeoutStatus 0 leads to the main screen, while
            // takeoutStatus 1, or any call not from home, opens HomeAddressActivity.
            if (isFormHome && data.takeoutStatus != 1) {
                SharedState.selectedIndex = 1;
                //更改选中城市
                Address address = AppCache.getCurrentLandmark();
                address.location = data.cityCenter;
                address.cityId = data.cityId+"" ;
                AppCache.setCurrentLandmark(address);
                // Posted after the landmark is saved, so subscribers that reload see the new city.
                EventBus.getDefault().post(new MessageEvent("reload_discovery"));

                Intent i = new Intent(SelectCityActivity.this, MainActivity.class);
                i.putExtra("TabName", "restuarantTab");
                startActivity(i);
            } else {
                startActivity(new Intent(this, HomeAddressActivity.class));
            }
        }

        // Result 101 is set on every path, including the isJustSel path, before the activity
        // finishes.
        setResult(101);
        finish();
    }

    @Override
    public void onIndexChanged(String indexText, int indexPosition) {
        // Depends on showCityList having already created mAdapter.
        mAdapter.scrollToSection(indexText);
    }

    /**
     * The subscription is tied to the activity's destroy event through the cast to
     * RxAppCompatActivity, so the response is not delivered after the screen is destroyed.
     */
    public void getCityList() {
        ApiClient.getInstance().fetchNewCity()
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new SelectCityCallback(this));
    }


}
