/*
 * A modal dialog with an optional title, a content area and either a left/right button pair or a
 * single button. Constructors only record texts and settings. onCreate inflates
 * public_dialog_style, finds the views, runs initButton and initTitle, then places the content
 * view in rl_content_view. Clicks go through onClick to the registered listener and then cancel
 * the dialog; show is skipped while the owning activity is finishing.
 */
package com.lanvito.takeoutfood.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.TextHelper;

/**
 * 自定义公共对话框
 */
public class PublicDialog extends Dialog implements View.OnClickListener{

    private String mTitle; //标题
    private String mContent;
    /**
     * Built eagerly by the constructors that take a title argument, and lazily in onCreate from
     * mContent otherwise; setTextColor and setTextGravity only act once it exists.
     */
    private View mContentView;
    private Button mRightBtn; //确定按钮或“是”按钮
    private Button mLeftBtn; //取消按钮或“否”按钮
    private Button mSingleBtn;//单个按钮

    private String mLeftBtnText;
    private String mRightBtnText;
    private String mSingleBtnText;

    private boolean mIsTitleShow;
    private View mDoubleButtonLayout;    // 双按钮布局
    private View mSingleButtonLayout;
    private OnButtonClickListener mOnBtnClickListener;
    private OnSingleButtonClickListener mOnSingleButtonClickListener;

    private RelativeLayout mTitleLayout;
    private TextView mTitleView;
    private RelativeLayout mViewLayout;

    private Activity mContext;

    public interface OnCancelListener {
        void onCancel();
    }

    // =================================================基础Button 监听器
    public static abstract class OnButtonClickListener {

        /**
         * Left click has an empty default, so a listener only has to handle the right button.
         */
        public void onLeftClick() {}

        public abstract void onRightClick();
    }

    public interface OnSingleButtonClickListener {

        void onSingleClick();
    }

    // =================================================构造函数
    public PublicDialog(Activity context, String content, String leftBtn, String rightBtn, String title, boolean isTitleShow) {
        super(context, R.style.Theme_Custom_Dialog);
        this.setCancelable(true);
        // With setCancelable(true) above, the back key cancels the dialog but a tap outside it
        // does not.
        this.setCanceledOnTouchOutside(false);
        this.mTitle = title;
        this.mContext = context;
        this.mLeftBtnText = leftBtn;
        this.mRightBtnText = rightBtn;
        this.mIsTitleShow = isTitleShow;
        // The text view is made now, so onCreate will not rebuild it and the styling setters work
        // before show.
        mContentView = constructContent(content);
    }

    public PublicDialog(Activity context, String content, String singleBtn, String title, boolean isTitleShow) {
        super(context, R.style.Theme_Custom_Dialog);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.mTitle = title;
        this.mContext = context;
        this.mSingleBtnText = singleBtn;
        this.mIsTitleShow = isTitleShow;
        mContentView = constructContent(content);
    }

    public PublicDialog(Activity context, String content, String leftBtn, String rightBtn, String title) {
        this(context, content, leftBtn, rightBtn, title, true);
    }

    public PublicDialog(Activity context, int content, int leftBtn, int rightBtn, int title) {
        this(context, content, leftBtn, rightBtn, title, true);
    }

    public PublicDialog(Activity context, int content, int leftBtn, int rightBtn, int title, boolean isTitleShow) {
        // Resource IDs are resolved through the activity before delegating; an unknown ID throws
        // Resources.NotFoundException.
        this(context, context.getString(content), context.getString(leftBtn), context.getString(rightBtn), context.getString(title), isTitleShow);
    }

    public PublicDialog(Activity context, String content, int leftBtn, int rightBtn) {
        this(context, content, context.getString(leftBtn), context.getString(rightBtn));
    }

    public PublicDialog(Activity context, int content, int leftBtn, int rightBtn) {
        this(context, context.getString(content), context.getString(leftBtn), context.getString(rightBtn));
    }

    public PublicDialog(Activity context, String content, String leftBtn, String rightBtn) {
        this(context, content, leftBtn, rightBtn, true);
    }

    /**
     * Sets no texts: with mContent null, onCreate shows an empty text, no title and no button
     * pair.
     */
    public PublicDialog(Activity context) {
        super(context, R.style.Theme_Custom_Dialog);
        this.mContext = context;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }

    public PublicDialog(Activity context, String content, String singleBtn) {
        super(context, R.style.Theme_Custom_Dialog);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.mContext = context;
        mSingleBtnText = singleBtn;
        // Title display is enabled but mTitle stays null, so a title only appears if setTitle is
        // called before onCreate.
        mIsTitleShow = true;
        mContent = content;
    }

    public PublicDialog(Activity context, int content, int singleBtn) {
        this(context, context.getString(content), context.getString(singleBtn));
    }

    public PublicDialog(Activity context, int content) {
        super(context, R.style.Theme_Custom_Dialog);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.mContext = context;
        // mIsTitleShow keeps its default false, so this dialog never shows a title.
        this.mContent = context.getString(content);
    }


    private View constructContent(int content) {
        return constructContent(mContext.getString(content));
    }

    private View constructContent(String content) {
        // Null and empty content both become an empty string, so TextHelper.toHalfWidth is never
        // passed null.
        if (TextUtils.isEmpty(content)) content = "";
        TextView text = new TextView(getContext());
        text.setTextSize(15f);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(mContext.getResources().getColor(R.color.common_font_gray_333333));
        text.setText(TextHelper.toHalfWidth(content));
        return text;
    }

    /**
     * The pair layout is visible when at least one side has text, and each side button is hidden
     * when its own text is empty. For example, left empty and right "OK" shows the pair layout
     * with only the right button. Click listeners are set only on buttons that get text.
     */
    private void initButton() {
        //显示确定取消按钮的控件
        if (TextUtils.isEmpty(mLeftBtnText) && TextUtils.isEmpty(mRightBtnText)) {
            mDoubleButtonLayout.setVisibility(View.GONE);
        } else {
            mDoubleButtonLayout.setVisibility(View.VISIBLE);
        }

        // The single-button layout is only switched on here; without text, its visibility stays as
        // the layout file sets it.
        if (!TextUtils.isEmpty(mSingleBtnText)) {
            mSingleButtonLayout.setVisibility(View.VISIBLE);
            mSingleBtn.setText(mSingleBtnText);
            mSingleBtn.setOnClickListener(this);
        }

        //未设置按钮字符则不显示
        if (TextUtils.isEmpty(mLeftBtnText)) {
            mLeftBtn.setVisibility(View.GONE);
        } else {
            mLeftBtn.setText(mLeftBtnText);
            mLeftBtn.setOnClickListener(this);
        }

        if (TextUtils.isEmpty(mRightBtnText)) {
            mRightBtn.setVisibility(View.GONE);
        } else {
            mRightBtn.setText(mRightBtnText);
            mRightBtn.setOnClickListener(this);
        }
    }

    /**
     * Runs once from onCreate, so a title set later through setTitle does not change a dialog
     * already created; the row is hidden when display is off or the title is empty.
     */
    private void initTitle() {
        mTitleLayout = (RelativeLayout)findViewById(R.id.dialogTitleLayout);
        mTitleView = (TextView)findViewById(R.id.dialogTitle);
        //设置是否显示标题
        if (!mIsTitleShow || TextUtils.isEmpty(mTitle)) {
            mTitleLayout.setVisibility(View.GONE);
        } else {
            mTitleLayout.setVisibility(View.VISIBLE);
            mTitleView.setText(mTitle);
            mTitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch calls the listener first and cancel afterwards, so the listener runs while
        // the dialog is still showing; using cancel also fires any cancel listener set on the
        // Dialog.
        switch (v.getId()) {
            case R.id.dialogLeftBtn:
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onLeftClick();
                }
                cancel();
                break;
            case R.id.dialogRightBtn:
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onRightClick();
                }
                cancel();
                break;
            // 单按键
            case R.id.dialogSingleBtn:
                if (mOnSingleButtonClickListener != null) {
                    mOnSingleButtonClickListener.onSingleClick();
                }
                cancel();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, and the init steps after
        // them need the views those calls return.
        setContentView(R.layout.public_dialog_style);

        //初始化按钮,并设置按钮动作
        mRightBtn = (Button) findViewById(R.id.dialogRightBtn);
        mLeftBtn = (Button) findViewById(R.id.dialogLeftBtn);
        mSingleBtn = (Button) findViewById(R.id.dialogSingleBtn);
        mDoubleButtonLayout = findViewById(R.id.double_btn_layout);
        mSingleButtonLayout = findViewById(R.id.single_btn_layout);
        mViewLayout = (RelativeLayout) findViewById(R.id.rl_content_view);

        initButton();
        initTitle();

        // Constructors that stored only mContent get their text view here; it is then added to the
        // content container at full width and wrapped height.
        if (mContentView == null){
            mContentView = constructContent(mContent);
        }
        //设置显示提示框内容

        mViewLayout.addView(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Only cancels the dialog; the content view stays attached to the layout.
     */
    public void removeContent() {
        cancel();
    }


    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnBtnClickListener = listener;
    }

    public void setOnSingleButtonClickListener(OnSingleButtonClickListener listener) {
        mOnSingleButtonClickListener = listener;
    }

    /**
     * Affects only a TextView content view that already exists; for dialogs whose content is built
     * in onCreate, calls made before show have no effect.
     */
    public void setTextColor(int color){
        if(mContentView!=null&&mContentView instanceof TextView){
            ((TextView) mContentView).setTextColor(color);
        }
    }

    public void setTextGravity(int gravity){
        if(mContentView!=null&&mContentView instanceof TextView){
            ((TextView) mContentView).setGravity(gravity);
        }
    }

    public void setTitle(String title) {
        // Overloads Dialog.setTitle for a String and only stores the value; initTitle reads it
        // when onCreate runs.
        this.mTitle = title;
    }

    @Override
    public void show() {
        // Showing a dialog over a finishing activity can fail with a window token error, so the
        // call is dropped in that case.
        if (!mContext.isFinishing()) {
            super.show();
        }
    }
}
