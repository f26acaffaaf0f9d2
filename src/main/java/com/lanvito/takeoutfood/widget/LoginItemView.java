/*
 * A login-option row that inflates view_item_login and fills its icon and name from the ilv_image
 * and ilv_name attributes. Callers can then replace the name, show a second value line, forward
 * clicks on the parten container, and show or hide a spinning loading image with starLoading and
 * stopLoading.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvito.takeoutfood.R;

public class LoginItemView extends RelativeLayout {


    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_image_loading)
    ImageView ivImageLoading;
    @BindView(R.id.tv_login_name)
    TextView tvLoginName;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    Context mContext;
    @BindView(R.id.parten)
    RelativeLayout parten;

    /**
     * The constructors chain to the three-argument one, so initView runs exactly once; attrs may
     * be null.
     */
    public LoginItemView(Context context) {
        this(context, null);
    }

    public LoginItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_item_login, this);
        ButterKnife.bind(this, mView);
        // With null attrs no attribute is set, so resIdImg is 0, the image keeps its layout
        // default and the name is set from a null string.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ItemLoginView);
        int resIdImg = typedArray.getResourceId(R.styleable.ItemLoginView_ilv_image, 0);
        String name = typedArray.getString(R.styleable.ItemLoginView_ilv_name);
        typedArray.recycle();

        if (resIdImg != 0) {
            ivImage.setImageResource(resIdImg);
        }
        tvLoginName.setText(name);
    }

    /**
     * A null or empty value is ignored, leaving the phone text and its visibility unchanged; only
     * a non-empty value makes it visible.
     */
    public void setValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            tvLoginPhone.setVisibility(VISIBLE);
            tvLoginPhone.setText(value);
        }
    }

    /**
     * Forwards clicks on the parten container; onclickList must be non-null or the click throws.
     */
    public void setOnclickList(OnClickListener onclickList){
        parten.setOnClickListener(view -> {
            onclickList.onClick(view);
        });
    }

    public void setName(String value) {
        if (!TextUtils.isEmpty(value)) {
            tvLoginName.setVisibility(VISIBLE);
            tvLoginName.setText(value);
        }
    }

    /**
     * The linear interpolator keeps the rotation speed constant. stopLoading clears the animation
     * and hides the image again.
     */
    public void starLoading() {
        ivImageLoading.setVisibility(VISIBLE);
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.daily_payment_loading_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivImageLoading.setAnimation(operatingAnim);
        ivImageLoading.startAnimation(operatingAnim);
    }

    public void stopLoading() {
        ivImageLoading.clearAnimation();
        ivImageLoading.setVisibility(GONE);
    }
}
