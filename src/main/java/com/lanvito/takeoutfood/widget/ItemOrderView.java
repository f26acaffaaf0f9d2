/*
 * Builds a settings-style row with a name label, a value label, a divider line and a trailing
 * arrow icon, all inflated into this RelativeLayout and styled from the ItemOrderView XML
 * attributes. Every constructor ends in the three-argument one, which stores the context and runs
 * initView once. The public setters then change the same child views at runtime. Hiding the arrow,
 * from XML or through setNextVisibility, also pins the value label to the right edge and clears
 * its padding.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.DensityUtils2;

public class ItemOrderView extends RelativeLayout {

  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_value)
  TextView tvValue;
  @BindView(R.id.view_line)
  View viewLine;
  @BindView(R.id.iv_next)
  ImageView ivNext;
  @BindView(R.id.partern)
  RelativeLayout partern;

  Context mContext;

  public ItemOrderView(Context context) {
    this(context, null);
  }

  public ItemOrderView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
    initView(attrs);
  }

  private void initView(AttributeSet attrs) {
    // Passing this as the root attaches the inflated children to this view; the bound fields stay
    // null until ButterKnife.bind runs, so no attribute can be applied before it.
    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_order_view, this);
    ButterKnife.bind(this, view);

    // With null attrs, as from the one-argument constructor, each getter below returns its default
    // value.
    TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.ItemOrderView);
    int nameDrable = array.getResourceId(R.styleable.ItemOrderView_iov_nameDrawable, 0);
    if (nameDrable != 0) {
      tvName.setCompoundDrawablesWithIntrinsicBounds(nameDrable, 0, 0, 0);
      // The padding is read as a plain integer and used as pixels, so the default 5 is 5 px, not
      // dp.
      tvName.setCompoundDrawablePadding(array.getInteger(R.styleable.ItemOrderView_iov_nameDrawablePadding, 5));
    }
    tvName.setTextColor(array.getColor(R.styleable.ItemOrderView_iov_nameColor, ContextCompat.getColor(mContext, R.color.order_item_name)));
    tvValue.setTextColor(array.getColor(R.styleable.ItemOrderView_iov_valueColor, ContextCompat.getColor(mContext, R.color.order_item_name)));
    tvName.setText(array.getString(R.styleable.ItemOrderView_iov_nameText));
    tvValue.setText(array.getString(R.styleable.ItemOrderView_iov_valueText));
    // setTextSize with a bare number uses sp, so the default here is 14sp.
    tvName.setTextSize(array.getInteger(R.styleable.ItemOrderView_iov_nameTextSize, 14));
    tvValue.setTextSize(array.getInteger(R.styleable.ItemOrderView_iov_valueTextSize, 14));
    ivNext.setImageResource(array.getResourceId(R.styleable.ItemOrderView_iov_nextIcon, R.drawable.ic_arrow_right));

    boolean isVisiable = array.getBoolean(R.styleable.ItemOrderView_iov_showLine, true);
    int visiblayValue = isVisiable ? View.VISIBLE : View.GONE;
    viewLine.setVisibility(visiblayValue);

    boolean isShownext = array.getBoolean(R.styleable.ItemOrderView_iov_showNext, true);
    // With the arrow gone, the value label is aligned to the parent's right edge and its padding
    // is cleared so no gap is left where the arrow sat.
    if (!isShownext) {
      ivNext.setVisibility(View.GONE);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvValue.getLayoutParams();
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      tvValue.setPadding(0, 0, 0, 0);
    }

    boolean isSingleLine = array.getBoolean(R.styleable.ItemOrderView_iov_valueSingleLine, false);
    if (isSingleLine) {
      tvValue.setMaxLines(1);
      tvValue.setEllipsize(TextUtils.TruncateAt.END);
    }

    // Runs after the arrow step and overrides its padding when positive; for example, 10 gives a
    // right padding of dp2px(10) px. setPadding also sets the left, top and bottom padding to 0.
    int paddingRight = array.getInteger(R.styleable.ItemOrderView_iov_valuePaddingRight, 0);
    if (paddingRight > 0) {
      tvValue.setPadding(0, 0, DensityUtils2.dp2px(paddingRight), 0);
    }
    // Zero, the default, means no limit, so only positive values reach setMaxEms.
    int namemax = array.getInteger(R.styleable.ItemOrderView_iov_nameMaxEms, 0);

    if (namemax > 0) {
      tvName.setMaxEms(namemax);
    }
    int numLine = array.getInteger(R.styleable.ItemOrderView_iov_nameMaxLines,0);
    if (numLine > 0) {
      // Single-line mode is cleared first so that the line limit can take effect.
      tvName.setSingleLine(false);
      tvName.setMaxLines(numLine);
    }
    // Every attribute read must come before recycle; the array is not used after this line.
    array.recycle();
  }


  public String getName() {
    return tvName.getText().toString();
  }

  public String getValue() {
    return tvValue.getText().toString();
  }

  public TextView getValueView() {
    return tvValue;
  }

  public void setItemDrableLeft(Drawable nameDrable) {
    if (nameDrable != null) {
      tvName.setCompoundDrawablesWithIntrinsicBounds(nameDrable, null, null, null);
      // Uses the same fixed 5 px gap as the XML default; a null drawable changes nothing and keeps
      // any current icon.
      tvName.setCompoundDrawablePadding(5);
    }
  }

  public void setItemDrableLeft(Bitmap mImage) {
    if (mImage != null) {
      Drawable drawable = BitmapUtils.toDrawable(mImage);
      tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
      tvName.setCompoundDrawablePadding(5);
    }
  }

  /**
   * Clears all four compound drawables of the name label, not only the left one.
   */
  public void setIteminvisibleLeft() {
    tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
  }

  public void setLineVisibility(int visibility) {
    viewLine.setVisibility(visibility);
  }

  /**
   * The int overload takes a string resource id, not a number to display.
   */
  public void setName(int name) {
    tvName.setText(name);
  }

  public void setName(String name) {
    tvName.setText(name);
  }

  public void setNameColor(int color) {
    tvName.setTextColor(color);
  }

  public void setNameMax(int max) {
    tvName.setMaxEms(max);
  }

  public void setNameSize(int size) {
    tvName.setTextSize(size);
  }

  /**
   * Only VISIBLE shows the arrow, and it restores a raw 40 px right padding that is not converted
   * from dp. Any other value, INVISIBLE included, hides the arrow with GONE and pins the value
   * label to the right edge.
   */
  public void setNextVisibility(int next) {
    if (next == VISIBLE) {
      ivNext.setVisibility(View.VISIBLE);
      tvValue.setPadding(0, 0, 40, 0);
    } else {
      ivNext.setVisibility(View.GONE);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvValue.getLayoutParams();
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      tvValue.setPadding(0, 0, 0, 0);
    }
  }

  /**
   * Zero or negative values are ignored and keep the current padding; positive values are treated
   * as dp.
   */
  public void setPaddingRight(int right) {
    if (right > 0) {
      tvValue.setPadding(0, 0, DensityUtils2.dp2px(right), 0);
    }
  }

  /**
   * Has the same effect as setNameMax.
   */
  public void setTextMaxSize(int maxSize) {
    tvName.setMaxEms(maxSize);
  }

  public void setValue(int value) {
    tvValue.setText(value);
  }

  public void setValue(String value) {
    tvValue.setText(value);
  }

  public void setValue(SpannableString value) {
    tvValue.setText(value);
  }

  /**
   * Sets fake bold on the label's paint; no method here turns it off again.
   */
  public void setValueBold() {
    tvValue.getPaint().setFakeBoldText(true);
  }

  public void setValueColor(int color) {
    tvValue.setTextColor(color);
  }

  public void setValueMax(int max) {
    tvValue.setMaxEms(max);
  }

  public void setValueSize(int size) {
    tvValue.setTextSize(size);
  }

}
