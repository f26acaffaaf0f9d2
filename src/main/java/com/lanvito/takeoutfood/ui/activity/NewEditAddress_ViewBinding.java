/*
 * Binds the seventeen view fields of NewEditAddress to views found by id under a source view, and
 * nulls them again on unbind. The constructor is annotated to run on the UI thread, and every
 * lookup is required, so the layout must provide each id with a matching type. Sixteen fields are
 * looked up with a type check; bottom_view is fetched as a plain View because its field is
 * declared as View.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lanvito.takeoutfood.R;

public class NewEditAddress_ViewBinding implements Unbinder {
  private NewEditAddress target;

  @UiThread
  public NewEditAddress_ViewBinding(NewEditAddress target, View source) {
    // The target is stored first so unbind can later clear the same object.
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view cannot be cast to
    // the given class; the quoted field name appears in that error.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", TextureMapView.class);
    target.mApartment = Utils.findRequiredViewAsType(source, R.id.mApartment, "field 'mApartment'", TextView.class);
    target.mAddressDeatilEdit = Utils.findRequiredViewAsType(source, R.id.mAddressDeatilEdit, "field 'mAddressDeatilEdit'", EditText.class);
    target.mRadioGrop = Utils.findRequiredViewAsType(source, R.id.mRadioGrop, "field 'mRadioGrop'", RadioGroup.class);
    target.radioButton_home = Utils.findRequiredViewAsType(source, R.id.radioButton_home, "field 'radioButton_home'", RadioButton.class);
    target.radioButton_conplete = Utils.findRequiredViewAsType(source, R.id.radioButton_conplete, "field 'radioButton_conplete'", RadioButton.class);
    target.radioButton_other = Utils.findRequiredViewAsType(source, R.id.radioButton_other, "field 'radioButton_other'", RadioButton.class);
    target.mOtherInputView = Utils.findRequiredViewAsType(source, R.id.mOtherInputView, "field 'mOtherInputView'", LinearLayout.class);
    target.other_edit = Utils.findRequiredViewAsType(source, R.id.other_edit, "field 'other_edit'", EditText.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.mSaveBtn, "field 'mSaveBtn'", Button.class);
    target.ivdelete = Utils.findRequiredViewAsType(source, R.id.ivdelete, "field 'ivdelete'", ImageView.class);
    target.tv_AddRecipeint = Utils.findRequiredViewAsType(source, R.id.tv_AddRecipeint, "field 'tv_AddRecipeint'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mAddRecipientView = Utils.findRequiredViewAsType(source, R.id.mAddRecipientView, "field 'mAddRecipientView'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    // No cast is needed here, but a missing id still throws.
    target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEditAddress target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views so they can be collected
    // once the view tree is gone; the activity must not touch these fields after unbind.
    target.mapview = null;
    target.mApartment = null;
    target.mAddressDeatilEdit = null;
    target.mRadioGrop = null;
    target.radioButton_home = null;
    target.radioButton_conplete = null;
    target.radioButton_other = null;
    target.mOtherInputView = null;
    target.other_edit = null;
    target.mRecycleView = null;
    target.mSaveBtn = null;
    target.ivdelete = null;
    target.tv_AddRecipeint = null;
    target.mScrollView = null;
    target.mAddRecipientView = null;
    target.rootLayout = null;
    target.bottom_view = null;
  }
}
