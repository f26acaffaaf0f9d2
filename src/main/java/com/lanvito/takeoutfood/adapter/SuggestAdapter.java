/*
 * Search suggestion list with two row kinds, chosen by each bean's type: type 1 gives a keyword
 * row and any other value gives a restaurant row. Keyword rows highlight the typed keyword and
 * show an approximate result count. Tapping a keyword row logs an analytics event and starts a
 * search in the host activity. Restaurant rows show distance, delivery time and fee. Tapping one
 * logs an event and calls queryBranch, which shows a loading indicator and requests the branch's
 * warning, leaving the reply to SuggestCallback.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.SuggestInfoBean;
import com.lanvito.takeoutfood.ui.activity.SearchHomeActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SuggestAdapter extends LoadingListAdapter<SuggestInfoBean> {
    /**
     * The same list given to the superclass; getItemViewType reads each row's type from it by
     * position.
     */
    public List<SuggestInfoBean> suggestions;
    public String keyword;
    /**
     * Host context; a tap on a keyword row starts a search only when this is a SearchHomeActivity.
     */
    public Context context12;

    public SuggestAdapter(Context context, List<SuggestInfoBean> list, String keyword) {
        super(context, list);
        this.suggestions = list;
        this.keyword = keyword;
        this.context12 = context;
    }

    @Override
    public int getItemViewType(int position) {
        SuggestInfoBean suggestInfoBean = suggestions.get(position);
        return suggestInfoBean.type;
    }

    @Override
    protected ItemViewBinder<SuggestInfoBean> createItemHolder(int viewType) {
        // The type value returned by getItemViewType arrives here, so any type other than 1,
        // including 0, builds a restaurant row.
        if (viewType == 1) {
            return new SuggestText();
        } else {
            return new SuggestRest();
        }
    }

    void queryBranch(SuggestInfoBean bean) {
        showLoading(R.string.loading);
        // Appending an empty string turns the branch id into the string the API call takes; the
        // callback receives both this adapter and the tapped bean.
        ApiClient.getInstance().fetchWarning(bean.branchId + "")
                .subscribe(new SuggestCallback(this, bean));
    }

    public class SuggestText extends ItemViewBinder<SuggestInfoBean> {
        @BindView(R.id.tv_sname)
        TextView tvSname;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.roor_view)
        RelativeLayout roorView;

        @Override
        protected int getLayoutId() {
            return R.layout.item_suggestion_text_layout;
        }

        @Override
        public void bind(SuggestInfoBean data, int position) {
            // Colours the part of the suggestion that matches the adapter's typed keyword with the
            // search highlight colour.
            TextHelper.highlightMatchColor(tvSname, data.keyword, keyword, context.getResources().getColor(R.color.search_highlight));
            if (TextUtils.isEmpty(data.count) || Integer.parseInt(data.count) <= 0) { //搜索结果为0，或者为空的时候，不显示
                // INVISIBLE instead of GONE keeps the count's space, so the row layout stays the
                // same with or without a count.
                tvNum.setVisibility(View.INVISIBLE);
            } else {
                tvNum.setVisibility(View.VISIBLE);
                if (LocaleUtils.isChineseLanguage())
                    tvNum.setText("约" + data.count + "条结果");
                else
                    tvNum.setText("Approximately " + data.count + " results");
            }
            // The listener is replaced on every bind, so a recycled row always acts on its current
            // bean.
            roorView.setOnClickListener(view -> {
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "Search_ClickHotWord", data.keyword + "+" + AppCache.getCurrentCity().sCityName);
                if (context12 instanceof SearchHomeActivity) {
                    // Entries flagged as empty words search for the typed keyword instead of their
                    // own text.
                    if (data.isEmtyWord) {
                        ((SearchHomeActivity) context12).Go2Search(keyword);
                    } else {
                        ((SearchHomeActivity) context12).Go2Search(data.keyword);
                    }
                }
            });
        }
    }

    public class SuggestRest extends ItemViewBinder<SuggestInfoBean> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.mroot_view)
        LinearLayout mrootView;
        @BindView(R.id.m_boat_view)
        LinearLayout mBoatView;//过河的容器

        @Override
        protected int getLayoutId() {
            return R.layout.item_suggestion_res_layout;
        }

        @Override
        public void bind(SuggestInfoBean data, int position) {
            tvName.setText(data.branch);
            if (data.crossRiver == 1) {
                mBoatView.setVisibility(View.VISIBLE);
            } else {
                mBoatView.setVisibility(View.GONE);
            }
            String distance;
            // Only distances over 1000 m switch to km, e.g. 2350 becomes 2350 / 1000F = 2.35,
            // formatted to one decimal; exactly 1000 stays "1000m".
            if (data.distance > 1000)
                distance = TextHelper.formatFloat(data.distance / 1000F, 1) + "km";
            else
                distance = data.distance + "m";
            String deliveryFee;//配送费
            // A fee of zero shows the localized free-delivery string; any other fee is printed as
            // is after ¥, worded for the current language.
            if (data.deliveryFee == 0) {
                deliveryFee = context.getString(R.string.free_delivery_fee);
            } else {
                if (LocaleUtils.isChineseLanguage())
                    deliveryFee = "运费" + "¥" + data.deliveryFee;
                else
                    deliveryFee = "¥" + data.deliveryFee + " delivery fee";
            }
            String dtime = data.deliveryTime + context.getString(R.string.minute);
            // Joins distance, time and fee with " | ", e.g. "850m | 30" plus the minute string
            // plus " | " plus the fee text.
            String info = distance + " | " + dtime + " | " + deliveryFee;
            if (TextUtils.equals("1", data.onlyEatin)) {//如果onlyeatin = 1,那么配送信息就显示距离信息.
                tvInfo.setText(distance);
            } else
                tvInfo.setText(info);
            // The tap logs the branch name, then fetches the branch through queryBranch, which
            // shows loading first.
            mrootView.setOnClickListener(view -> {
                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "Search_ClickHotRes", data.branch);
                queryBranch(data);

            });

        }

    }
}
