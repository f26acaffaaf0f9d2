/*
 * A row view that inflates item_mine and fills its icon, label and label color from HomeItemView
 * attributes. Callers can then read or replace the label text. Every constructor chains into the
 * three-argument one, which stores the context before initView uses it.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.TextHelper;

public class MineItemView extends LinearLayout {

    Context mContext;
    ImageView item_icon;
    TextView item_name;

    /**
     * 设置item的图标 和 item的文字
     *
     * @param attrs   属性集合
     */
    private void initView(AttributeSet attrs) {
        // Inflated without a parent, so the root's own layout width and height are dropped;
        // addView then supplies this LinearLayout's default params.
        View view = LayoutInflater.from( mContext ).inflate( R.layout.item_mine, null );
        item_icon = (ImageView) view.findViewById( R.id.item_icon );
        item_name = (TextView) view.findViewById( R.id.item_name );
        //  获取属性数组
        TypedArray typedArray = mContext.obtainStyledAttributes( attrs, R.styleable.HomeItemView );

        // A missing icon attribute yields resource id 0, and a missing color falls back to
        // color_333333. The TypedArray is recycled only after all reads.
        item_icon.setImageResource( typedArray.getResourceId( R.styleable.HomeItemView_hiv_icon, 0 ) );
        item_name.setText( typedArray.getString( R.styleable.HomeItemView_hiv_name ) );
        item_name.setTextColor( typedArray.getColor( R.styleable.HomeItemView_hiv_nameColor, mContext.getResources().getColor( R.color.color_333333 ) ) );
        addView( view );
        typedArray.recycle();
    }

    /**
     * Returns the label with leading and trailing whitespace removed.
     */
    public String getString() {
        return item_name.getText().toString().trim();
    }

    public MineItemView(Context context) {
        this( context, null );
    }

    public MineItemView(Context context, @Nullable AttributeSet attrs) {
        this( context, attrs, 0 );
    }

    public MineItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );
        mContext = context;
        initView( attrs );

    }

    public void setItemName(String itemName) {

        item_name.setText(itemName);
    }

    /**
     * Delegates to TextHelper.setColorSpan to color the label characters from start to end in one
     * fixed color.
     */
    public void setTextColor(int start, int end) {
        TextHelper.setColorSpan(item_name, "#FF9820", start, end);
    }

}
