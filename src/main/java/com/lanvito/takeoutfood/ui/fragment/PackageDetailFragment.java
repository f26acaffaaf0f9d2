/*
 * Shows one set meal from the PackageDetail in the "packagedetail" argument, with its HTML
 * description in a WebView and a list of the stores it applies to. The store list first shows at
 * most three entries. A show-more row switches between that short list and the full one and swaps
 * the arrow icon. The WebView, the click handler and the RecyclerView are set up before
 * refreshContent, which builds the adapter and loads the HTML.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.PackDetailResListAdapter;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailFragment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.m_res_tips_view)
    LinearLayout mmResTipsView;
    @BindView(R.id.m_res_tips)
    TextView mResTips;
    @BindView(R.id.recycler_view_a)
    RecyclerView recyclerView;
    @BindView(R.id.ll_show_more)
    LinearLayout llShowMore;
    @BindView(R.id.iv_show_more)
    ImageView mIvShowMore;
    /**
     * Meal being shown; null when the argument holds no such entry, in which case the store
     * section stays hidden and no HTML is loaded.
     */
    private PackageDetail data;

    /**
     * True while the adapter shows the full store list, false while it shows the first three.
     */
    private boolean isMore = false;
    /**
     * At most the first three stores; cleared and refilled by refreshContent.
     */
    private List<Restaurant> littleResList = new ArrayList<>();
    /**
     * Full store list; after refreshContent it is the same list object as data.applyToStores, not
     * a copy.
     */
    private List<Restaurant> allResList = new ArrayList<>();
    private PackDetailResListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_package_details;
    }

    @Override
    protected void onActivityCreate(Bundle bundle) {
        Bundle args = getArguments();
        // Without arguments nothing is set up and no adapter is created.
        if (args == null) {
            return;
        }
        data = (PackageDetail) args.getSerializable("packagedetail");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT > 21) {// 支持https
            settings.setMixedContentMode(0);
        }
        settings.setBlockNetworkImage(false);
        settings.setDisplayZoomControls(false);//隐藏缩放按钮

        // Each click swaps the adapter between the two lists and flips isMore. The adapter always
        // exists by then, because refreshContent runs below before any click can arrive.
        llShowMore.setOnClickListener(view -> {
            if (!isMore) {
                adapter.replaceItems(allResList);
                mIvShowMore.setImageResource(R.drawable.ic_big);
                isMore = true;
            } else {
                adapter.replaceItems(littleResList);
                mIvShowMore.setImageResource(R.drawable.ic_right_arrow_down);
                isMore = false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,2, getResources().getColor(R.color.color_ffdbe0e5)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        refreshContent();
    }

    private void refreshContent(){
        // The section is hidden when there is no meal or no store list.
        if(data == null || LocaleUtils.isEmptyList(data.applyToStores)){
            mmResTipsView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }else {
            mmResTipsView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            //遍历分成两部分
            littleResList.clear();
            // The loop breaks once i reaches 3, so only indices 0, 1 and 2 are copied: a list of 5
            // stores gives 3 entries here.
            for (int i =0;i< data.applyToStores.size();i++){
                if(i > 2){
                    break;
                }
                littleResList.add(data.applyToStores.get(i));
            }
            allResList = data.applyToStores;
        }

        // With 4 or more stores the row appears. With 3 or fewer, both lists hold the same items,
        // so the toggle is hidden.
        if(allResList.size()>3){
            llShowMore.setVisibility(View.VISIBLE);
        }else {
            llShowMore.setVisibility(View.GONE);
        }

        // The adapter starts on the short list, which matches isMore being false.
        adapter = new PackDetailResListAdapter(getActivity(), littleResList);
        recyclerView.setAdapter(adapter);
        if (data != null) {
            // Loads the wrapped description with no base URL and no history URL.
            mWebView.loadDataWithBaseURL(null, wrapHtml(data.desc),"text/html","utf-8", null);
        }

    }
    /**
     * Builds a page sized to the device width with user zoom turned off, images capped at the view
     * width and 12px body text. The fragment is concatenated as is, so a null description becomes
     * the text "null".
     */
    private String wrapHtml(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}" +
                "</style></head><body style=\"font-size:12px\">" + html + "</body></html>";
    }


}
