/*
 * Shows a list of RestMemo notes, one NoteItem row each, inflated from R.layout.item_hot_note with
 * the memo's memoDesc as its only text.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.RestMemo;

import java.util.List;

public class HotNoteListAdapter extends LoadingListAdapter<RestMemo> {

    public HotNoteListAdapter(Context context, List<RestMemo> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<RestMemo> createItemHolder(int viewType) {
        return new NoteItem();
    }

    public class NoteItem extends ItemViewBinder<RestMemo>{

        @BindView(R.id.tv_name)
        TextView mTvName;

        @Override
        protected int getLayoutId() {
            return R.layout.item_hot_note;
        }

        @Override
        public void bind(RestMemo restMemo, int i) {
            // The item is dereferenced without a null check, so every list entry must be a
            // non-null RestMemo.
            mTvName.setText(restMemo.memoDesc);
        }
    }
}
