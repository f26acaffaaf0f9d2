/*
 * Lists restaurant memos in one of two modes chosen by viewMode. In mode 0 each row is a NoteItem
 * that reports a tap to the RestMemoListener; in any other mode each row is a DletNoteItem with a
 * delete icon. Tapping delete moves a memo from the shown items into pendingDeletes. getDeleteIds
 * joins the queued memo ids for the caller and logs their descriptions to Umeng, and
 * clearPendingDeletes empties the queue.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.listener.RestMemoListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NoteListAdapter extends LoadingListAdapter<RestMemo> {

    private RestMemoListener listener;
    /**
     * 0 shows selectable rows and anything else shows deletable rows; set it through setViewMode
     * so the list is redrawn.
     */
    public int viewMode = 0;
    /**
     * Memos removed in delete mode, in tap order, kept until clearPendingDeletes.
     */
    private List<RestMemo> pendingDeletes = new ArrayList<>();

    public NoteListAdapter(Context context, List<RestMemo> items) {
        super(context, items);
    }

    public void clearPendingDeletes() {
        if (!LocaleUtils.isEmptyList(pendingDeletes)) {
            pendingDeletes.clear();
        }
    }

    public String getDeleteIds() {
        if (!LocaleUtils.isEmptyList(pendingDeletes)) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringContent = new StringBuffer();
            for (RestMemo restMemo : pendingDeletes) {
                stringBuffer.append(restMemo.memoId);
                stringBuffer.append(",");
                stringContent.append(restMemo.memoDesc);
                stringContent.append(",");
            }
            // Drops the trailing comma, e.g. ids 5 and 9 give "5,9"; descriptions are joined the
            // same way.
            String ids = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
            String contents = stringContent.deleteCharAt(stringContent.length() - 1).toString();
            //统计我的标签删除 友盟埋点
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "RestNote_DeleteMyLabel", contents);
            return ids;
        }
        // Empty string when nothing is queued; no event is logged then.
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type, so a mode switch swaps the holder kind for the whole list.
        return viewMode == 0 ? 0 : 1;
    }

    public void setListener(RestMemoListener listener) {
        this.listener = listener;
    }

    @Override
    protected ItemViewBinder<RestMemo> createItemHolder(int viewType) {
        if (viewType == 0) {
            return new NoteItem();
        } else {
            return new DletNoteItem();
        }
    }

    public void setViewMode(int mode) {
        this.viewMode = mode;
        // A full refresh is needed because every row's view type changes.
        notifyDataSetChanged();
    }

    public class NoteItem extends ItemViewBinder<RestMemo> {

        @BindView(R.id.m_item)
        FrameLayout miteml;

        @BindView(R.id.tv_searchres)
        TextView mTvName;

        @Override
        public void bind(RestMemo t, int position) {
            mTvName.setText(t.memoDesc);
            miteml.setOnClickListener(v -> {
                // Taps are ignored while no listener is set.
                if (listener != null) listener.onMemoSelected(t);
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_searchres;
        }
    }

    public class DletNoteItem extends ItemViewBinder<RestMemo> {

        @BindView(R.id.tv_searchres)
        TextView mTvName;

        @BindView(R.id.iv_delete)
        ImageView mDeleteView;

        @Override
        public void bind(RestMemo t, int position) {
            mTvName.setText(t.memoDesc);
            mDeleteView.setOnClickListener(v -> {
                // Queues the memo, removes the entry at the position captured at bind time, then
                // redraws all rows.
                pendingDeletes.add(t);
                items.remove(position);
                notifyDataSetChanged();
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_searchres_dlelete;
        }
    }
}
