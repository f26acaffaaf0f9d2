/*
 * Builds the same kind of row as MineItemView, but from item_mine_second, with an extra content
 * text view that is shown only when text is supplied. The icon, label and label color come from
 * HomeItemView attributes. The content view keeps whatever visibility the layout gives it until
 * setItemContent is called. Constructors chain into the three-argument one, which sets mContext
 * before initView reads it.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.TextHelper;

public class MineSecondItemView extends LinearLayout {
    Context mContext;
    ImageView item_icon;
    TextView item_name;
    TextView itemContent;

    /**
     * 设置item的图标 和 item的文字
     *
     * @param attrs   属性集合
     */
    private void initView(AttributeSet attrs) {
        // Inflated with a null parent and then attached through addView, so the layout's root
        // width and height attributes are not applied.
        View view = LayoutInflater.from( mContext ).inflate( R.layout.item_mine_second, null );
        item_icon = (ImageView) view.findViewById( R.id.item_icon );
        item_name = (TextView) view.findViewById( R.id.item_name );
        itemContent = (TextView) view.findViewById( R.id.item_content );
        //  获取属性数组
        TypedArray typedArray = mContext.obtainStyledAttributes( attrs, R.styleable.HomeItemView );

        // Resource id 0 is used when no icon attribute is set, and color_333333 when no name color
        // is set.
        item_icon.setImageResource( typedArray.getResourceId( R.styleable.HomeItemView_hiv_icon, 0 ) );
        item_name.setText( typedArray.getString( R.styleable.HomeItemView_hiv_name ) );
        item_name.setTextColor( typedArray.getColor( R.styleable.HomeItemView_hiv_nameColor, mContext.getResources().getColor( R.color.color_333333 ) ) );
        addView( view );
        typedArray.recycle();
    }

    /**
     * Returns the label text with surrounding whitespace trimmed.
     */
    public String getString() {
        return item_name.getText().toString().trim();
    }

    public MineSecondItemView(Context context) {
        this( context, null );
    }

    public MineSecondItemView(Context context, @Nullable AttributeSet attrs) {
        this( context, attrs, 0 );
    }

    public MineSecondItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );
        mContext = context;
        initView( attrs );

    }

    /**
     * Null or empty text sets the content view to GONE, so it takes no space; the old text stays
     * in the view unseen. Non-empty text makes the view visible and replaces its text.
     */
    public void setItemContent(String itemName) {

        if (!TextUtils.isEmpty( itemName )) {
            itemContent.setVisibility( VISIBLE );
            itemContent.setText( itemName );
        } else {
            itemContent.setVisibility( GONE );
        }
    }

    public void setItemName(String itemName) {

        item_name.setText(itemName);
    }

    public void setTextColor(int start, int end) {
        // Colors label characters start through end in a fixed color via TextHelper.
        TextHelper.setColorSpan(item_name, "#FF9820", start, end);
    }
}
