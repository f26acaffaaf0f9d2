/*
 * Lists order tip entries as single-line rows, each showing the entry's memo description. Every
 * view type uses the same note row holder, which is built from the item_note layout.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.AppOrderTips;

import java.util.List;

public class RefunNoteListAdapter extends LoadingListAdapter<AppOrderTips> {

    public RefunNoteListAdapter(Context context, List<AppOrderTips> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<AppOrderTips> createItemHolder(int viewType) {
        return new NoteItem();
    }

    public class NoteItem extends ItemViewBinder<AppOrderTips> {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @Override
        protected int getLayoutId() {
            return R.layout.item_note;
        }

        @Override
        public void bind(AppOrderTips item, int pos) {
            // The text is replaced on every bind, so a recycled row never keeps an earlier entry's
            // description.
            mTvName.setText(item.memoDesc);
        }
    }

}
