/*
 * Shows a phone number with its name in an inflated layout and can open the dialer for that
 * number. setPhoneNum both displays the number and stores it for makeCall, so it has to run before
 * makeCall.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvito.takeoutfood.R;

public class MuitTextView extends RelativeLayout {
    private TextView mPhoneNum;
    private TextView mPhoneName;
    private Context mContext;
    /**
     * Last value given to setPhoneNum; null until then.
     */
    private  String number;
    public MuitTextView(Context context) {
        this( context, null );
    }
    private void initAttribute(AttributeSet attrs) {
        // Inflated without a parent and attached with addView; attrs is not read.
        View view = LayoutInflater.from( mContext ).inflate( R.layout.phone_name_mutile_item, null );
        mPhoneNum = (TextView) view.findViewById( R.id.tv_shop_phone );
        mPhoneName = (TextView) view.findViewById( R.id.tv_shop_phone_name );
        addView( view );
    }
    public void makeCall( ) {
        // ACTION_DIAL only prefills the dialer and places no call. The new-task flag lets
        // startActivity work from a Context that is not an Activity.
        Intent intent = new Intent( Intent.ACTION_DIAL, Uri.parse("tel:" + number) );
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity( intent );

    }
    public MuitTextView(Context context, @Nullable AttributeSet attrs) {
        this( context, attrs, 0 );
    }

    public MuitTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );
        this.mContext = context;
        initAttribute( attrs );
    }
    public void setPhoneName(String name) {
        mPhoneName.setText( name );
    }
    public void setPhoneNum(String num) {
        this.number = num;
        mPhoneNum.setText( num );

    }
}
