/*
 * Shows a package's reviews and the restaurants it applies to, both taken from fragment arguments.
 * onActivityCreate reads the "packagedetail", "reviewList" and "branchId" arguments and fills the
 * review list with at most four entries. It then calls refreshResList, which builds a short and a
 * full restaurant list and installs the restaurant adapter. The expand row switches that adapter
 * between the two lists, and the review header opens RestaurantScoreActivity for the stored
 * branch.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.PackDetailResListAdapter;
import com.lanvito.takeoutfood.adapter.ScoreListAdapter;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.getScoreResp;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.ui.activity.RestaurantScoreActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ResReviewFragment extends BaseFragment {
    @BindView(R.id.rl_score_list)
    RecyclerView rlScoreList;
    private ScoreListAdapter adapter;
    @BindView(R.id.rl_show_more)
    RelativeLayout mShowMore;
    private PackageDetail data;
    @BindView(R.id.mm_res_tips_view)
    LinearLayout mmResTipsView;
    @BindView(R.id.res_tips)
    TextView mResTips;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PackDetailResListAdapter resadapter;
    /**
     * True while the full restaurant list is shown; the expand row's click listener flips it.
     */
    private boolean isMore=false;
    @BindView(R.id.ll_more)
    LinearLayout llShowMore;
    @BindView(R.id.iv_show_more)
    ImageView mIvShowMore;
    private String branchId;
    /**
     * The first three restaurants of the package, shown while the list is collapsed.
     */
    private List<Restaurant> littleResList=new ArrayList<>();
    /**
     * After refreshResList this refers to the package's own applyToStores list, not a copy.
     */
    private List<Restaurant> allResList=new ArrayList<>();
    /**
     * Reviews handed to the review adapter, at most four.
     */
    public ArrayList<getScoreResp.DataBean.ListBean> list=new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.f_review_list;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        rlScoreList.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle budle = getArguments();
        // Without arguments nothing below runs, so no click listeners, restaurant layout manager
        // or restaurant adapter are set.
        if (budle == null) return;
        data = (PackageDetail) budle.getSerializable("packagedetail");
        //评价
        mShowMore.setOnClickListener(v -> openScoreActivity());
        ArrayList<getScoreResp.DataBean.ListBean> scorelist = (ArrayList<getScoreResp.DataBean.ListBean>) budle.getSerializable("reviewList");
        branchId = budle.getString("branchId");
        if (!LocaleUtils.isEmptyList(scorelist)) {
            list.clear();
            // Only the first four reviews are shown: six reviews yield entries 0 to 3, while three
            // reviews are copied whole.
            if (scorelist.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    list.add(scorelist.get(i));
                }
            } else {
                list.addAll(scorelist);
            }
            // The adapter is reused on a second pass: its items are replaced and it is set on the
            // list again.
            if (adapter == null) {
                adapter = new ScoreListAdapter(getActivity(), list);
                adapter.setOnItemClickListener2(new ReviewImageClickListener(this));
                rlScoreList.setAdapter(adapter);
            } else {
                adapter.replaceItems(list);
                rlScoreList.setAdapter(adapter);
            }
        }
        //购买的餐厅
        llShowMore.setOnClickListener(clickView -> {
            if(!isMore){
                resadapter.refreshItems(allResList);
                mIvShowMore.setImageResource(R.drawable.ic_arrow_up);
                isMore=true;
            }else {
                resadapter.refreshItems(littleResList);
                mIvShowMore.setImageResource(R.drawable.ic_arrow_down);
                isMore=false;
            }

        });
        LinearLayoutManager resLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(resLayoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.list_divider));
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        refreshResList();
    }

    /**
     * Shows the restaurant section only when the package lists stores, and takes the first three
     * into littleResList. The expand row appears only when more than three exist: five stores give
     * three collapsed and five expanded, while three stores hide the row. With no stores,
     * allResList keeps its previous contents, which start empty. The adapter is always rebuilt on
     * the collapsed list.
     */
    private void refreshResList() {
        if (data != null && !LocaleUtils.isEmptyList(data.applyToStores)) {
            mmResTipsView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            littleResList.clear();
            for (int i=0;i<data.applyToStores.size();i++){
                if(i<=2){
                    littleResList.add(data.applyToStores.get(i));
                }
            }
            allResList=data.applyToStores;
        } else {
            mmResTipsView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        if(allResList.size()>3){
            llShowMore.setVisibility(View.VISIBLE);
        }else {
            llShowMore.setVisibility(View.GONE);
        }

        resadapter = new PackDetailResListAdapter(getActivity(), littleResList);
        recyclerView.setAdapter(resadapter);
    }

    /**
     * The branch id read from the "branchId" argument is passed under the extra key "branchID".
     */
    private void openScoreActivity() {
        Intent intent = new Intent(getActivity(), RestaurantScoreActivity.class);
        intent.putExtra("branchID", branchId);
        startActivity(intent);
    }
}
