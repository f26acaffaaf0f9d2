/*
 * Looks up each view that PackageItem declares by its resource id inside the row's source view and
 * stores it in the matching field. unbind later sets those fields back to null so the binder no
 * longer holds the row's views. The constructor must run before PackageItem.bind touches any
 * field. unbind works only once: it clears this.target, so a second call throws.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ResPackageListAdapter$PackageItem_ViewBinding implements Unbinder {
  private ResPackageListAdapter.PackageItem target;

  @UiThread
  public ResPackageListAdapter$PackageItem_ViewBinding(ResPackageListAdapter.PackageItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view found is not of the
    // requested class. The quoted field name is only used in that error message.
    target.pageImage = Utils.findRequiredViewAsType(source, R.id.page_image, "field 'pageImage'", ImageView.class);
    target.mSellView = Utils.findRequiredViewAsType(source, R.id.sell_out, "field 'mSellView'", ImageView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.packageDes = Utils.findRequiredViewAsType(source, R.id.package_des, "field 'packageDes'", TextView.class);
    target.packageLimit = Utils.findRequiredViewAsType(source, R.id.package_limit, "field 'packageLimit'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mPackageName = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'mPackageName'", TextView.class);
    target.mTvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'mTvDiscout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResPackageListAdapter.PackageItem target = this.target;
    // Stops a second unbind from clearing fields that may already belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above trips on any
    // later call.
    this.target = null;

    target.pageImage = null;
    target.mSellView = null;
    target.sellPrice = null;
    target.originalPrice = null;
    target.packageDes = null;
    target.packageLimit = null;
    target.mTvDetail = null;
    target.mPackageName = null;
    target.mTvDiscout = null;
  }
}
