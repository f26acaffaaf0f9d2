/*
 * Location listener that, on a city change while any activity is started, stores the city name in
 * shared state and then shows the share dialog, or first requests write-storage permission with
 * request code 902 if it is missing, on the application's current activity.
 */
package com.lanvito.takeoutfood;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvito.takeoutfood.utils.LocationHelper;
import com.lanvito.takeoutfood.utils.SharedState;
import com.lanvito.takeoutfood.utils.DialogUtils;

class StoragePathListener implements LocationHelper.LocationListener {
    final LanvitoApplication application;

    StoragePathListener(LanvitoApplication application) {
        this.application = application;
    }

    @Override
    public void onCityChanged(String cityName) {
        if (application.activeActivityCount > 0) {
            SharedState.selectedName = cityName;
            // The result for request code 902 goes to the current activity's permission callback;
            // the dialog is not shown from here after a grant.
            if (ContextCompat.checkSelfPermission(application.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(application.currentActivity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        902);
            } else {
                DialogUtils.showImageShareDialog(application.currentActivity, cityName);
            }
        }
    }
}
