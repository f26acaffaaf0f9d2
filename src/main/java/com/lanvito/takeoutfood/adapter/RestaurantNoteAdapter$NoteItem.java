/*
 * Row binder for a checkable note. bind shows the memo text and its checked state in the checkbox.
 * The change listener writes later toggles back into the same RestMemo object, so the memo list
 * itself records the user's choices.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.R;

public class RestaurantNoteAdapter$NoteItem extends ItemViewBinder<RestMemo> implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    RestMemo memo;

    // this item has no layout of its own
    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    public void bind(RestMemo data,int position) {
        // memo is replaced before setChecked runs. If this binder is still attached as the
        // listener from an earlier bind, the callback that setChecked fires writes into the new
        // memo and not the previous one.
        memo=data;
        checkbox.setText(data.memoDesc);
        checkbox.setChecked(data.checked);
        checkbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        memo.checked=isChecked;
    }


}
