/*
 * On a share click, this captures the package detail screen's root view as a bitmap. It then opens
 * a share dialog with a page path whose scene parameter packs the branch, location, set meal and
 * city ids.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class PackageShareClickListener implements View.OnClickListener {
    final PackageDetailActivity packageActivity;
    final PackageDetail packageDetail;

    PackageShareClickListener(PackageDetailActivity packageDetailActivity, PackageDetail packageDetail) {
        this.packageActivity = packageDetailActivity;
        this.packageDetail = packageDetail;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = BitmapUtils.captureViewCache(this.packageActivity.mRootview);
        // The four ids are joined by & and then URL-encoded so the whole value travels as one
        // query parameter. For example, 12&3&45&1 becomes 12%263%2645%261.
        String scene = this.packageActivity.branchId + "&" + AppCache.getCurrentLocationId() + "&" + this.packageActivity.setMealId + "&" + AppCache.getCurrentCity().cityId;
        try {
            scene = URLEncoder.encode(scene, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        DialogUtils.showShareDialogWithHide(this.packageActivity, "pages/eatin/eatInPackageDetail?scene=" + scene, this.packageDetail.name, this.packageDetail.picture, this.packageActivity.mShareResView, bitmap);
    }
}
