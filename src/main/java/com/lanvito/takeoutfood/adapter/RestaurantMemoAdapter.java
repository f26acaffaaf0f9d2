/*
 * Lists a restaurant's memos, followed by a single footer row where a new memo can be typed and
 * saved. getItemViewType maps each list position to the memo type and the position just past the
 * list to the footer type, and createItemHolder builds MemoItemView or MemoItemFooterView
 * accordingly. The footer's save button toggles the adapter-wide editing flag. The first tap shows
 * an empty edit box and the keyboard. The next tap hides the box and hands any non-blank trimmed
 * text to the listener registered through setSaveMarkListener.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.lanvito.takeoutfood.R;

import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.utils.KeyboardUtils;
import com.lanvito.takeoutfood.utils.TextHelper;

import java.util.List;

public class RestaurantMemoAdapter extends LoadingListAdapter<RestMemo> {

    /**
     * This can stay null, in which case a save tap just closes the edit box without reporting the
     * text.
     */
    SaveMarkListener listener;
    /**
     * The footer reads this outer flag through RestaurantMemoAdapter.this rather than its own
     * field of the same name, so the state survives the footer row being rebound.
     */
    private boolean editing;
    /**
     * The values 3 and 5 only tell the row kinds apart. createItemHolder tests just for 3.
     */
    private final int memoViewType =3;
    private final int footerViewType =5;
    private Context context11;

    public interface SaveMarkListener {
        public void onSaveMarkClick(String mark);
    }

    public RestaurantMemoAdapter(Context context, List<RestMemo> list) {
        super(context, list);
        context11=context;
    }

    @Override
    protected ItemViewBinder<RestMemo> createItemHolder(int viewType) {
        if (viewType == memoViewType) {
            return new MemoItemView();
        }
        // Any other type, including the 0 returned past the footer, gets a footer binder.
        return new MemoItemFooterView();
    }

    // one extra row for the footer
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 memos, positions 0 to 2 are memo rows and position 3 is the footer,
        // which matches a count of 4.
        if (position < items.size()) {
            return memoViewType;
        } else if (position == items.size()) {
            return footerViewType;
        }
        // The row count never reaches positions beyond the footer, so this value is not produced
        // in normal use.
        return 0;
    }

    public void setSaveMarkListener(SaveMarkListener listener) {
        this.listener = listener;
    }

    class MemoItemView extends ItemViewBinder<RestMemo> {

        @BindView(R.id.title)
        TextView mTitle;

        @Override
        protected int getLayoutId() {
            return R.layout.item_food_detail;
        }

        @Override
        public void bind(final RestMemo memo, int position) {
            mTitle.setText(memo.memoDesc);
            mTitle.setOnLongClickListener(new MemoLongClickListener(this,memo));
        }
    }

    /**
     * The footer extends the raw ItemViewBinder, so bind receives an untyped Object, which it
     * never reads.
     */
    class MemoItemFooterView extends ItemViewBinder implements View.OnClickListener {
        @BindView(R.id.btn_save)
        Button btnSave;
        @BindView(R.id.editText)
        EditText editText;
        @BindView(R.id.bottom_view)
        View  mbottom_view;
        @BindView(R.id.root_linear_layout)
        LinearLayout rootLayout;
        boolean editing;

        @Override
        protected int getLayoutId() {
            return R.layout.item_restaurant_mark;
        }

        @Override
        public void bind(Object data, int position) {
            btnSave.setOnClickListener(this);
            // The edit box visibility follows the adapter flag on every bind, so a recycled footer
            // shows the current editing state.
            if (RestaurantMemoAdapter.this.editing) {
                editText.setVisibility(View.VISIBLE);
            } else {
                editText.setVisibility(View.GONE);
            }
            editText.setOnFocusChangeListener(new MemoFooterFocusListener(this));
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FooterKeyboardListener(this));
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_save) {
                if (RestaurantMemoAdapter.this.editing) {
                    // The flag is cleared before the callback, so any rebind the callback triggers
                    // already sees the closed state.
                    RestaurantMemoAdapter.this.editing = false;
                    // Trimmed text is checked for blankness, so input of only spaces is not
                    // reported. The text is read and trimmed again for the call itself.
                    if (!TextHelper.isBlank(editText.getText().toString().trim())) {
                        if (null != listener)
                            listener.onSaveMarkClick(editText.getText().toString().trim());
                    }
                    editText.setVisibility(View.GONE);
                    btnSave.setText(context.getString(R.string.add));
                    return;
                } else {
                    RestaurantMemoAdapter.this.editing = true;
                    editText.setVisibility(View.VISIBLE);
                    // The box is cleared so each new memo starts from empty text.
                    editText.setText("");
                    KeyboardUtils.showKeyboard(context,editText);
                    btnSave.setText(context.getString(R.string.save));
                    return;
                }
            }
        }
    }

}
