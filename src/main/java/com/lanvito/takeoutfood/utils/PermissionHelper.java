/*
 * Wraps Android runtime permission requests for a single activity in two styles.
 * requestPermissions, request and takePhoto share one array and one callback: they ask only for
 * the permissions not yet granted, under request code 4661, and answer at once when none are
 * missing. The location, storage and camera helpers each register a callback under their own fixed
 * code (6, 2 or 3) and go through PermissionRequester, reporting success at once when it returns
 * true. The activity must forward onRequestPermissionsResult here; that method picks the path by
 * request code and reports a denial as onPermissionFailed, or as
 * onUserHasAlreadyTurnedDownAndDontAsk when no rationale would be shown.
 */
package com.lanvito.takeoutfood.utils;

import android.Manifest;
import android.app.Activity;
import android.provider.MediaStore;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvito.takeoutfood.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionHelper {

    String[] permissions;
    private Activity activity;
    private PermissionRequester requester;
    /**
     * There is only one slot, so a second requestPermissions before the answer arrives replaces
     * the first caller's callback.
     */
    private PermissionCallback callback;
    List<String> pendingPermissions = new ArrayList<>();

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        requester = new PermissionRequester();
    }

    public void requestPermissions(String[] permission, PermissionCallback callback) {
        this.permissions = permission;
        this.callback = callback;
        requestMissingPermissions();
    }

    /**
     * Callbacks keyed by request code; a new request with the same code replaces the earlier
     * callback.
     */
    HashMap<Integer, PermissionCallback> callbacks = new HashMap<>();

    /**
     * 申请定位权限
     */
    public void requestLocationPermission(PermissionCallback callback) {
        int requestCode = 6;
        callbacks.put(requestCode, callback);
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (requester.requestPermissions(permissions, requestCode, activity)) {
            notifyPermissionResult(requestCode, true);
        }
    }

    /**
     * 申请写入文件权限
     */
    public void requestStoragePermission(PermissionCallback callback) {
        int requestCode = 2;
        callbacks.put(requestCode, callback);
        if (requester.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode, activity)) {
            notifyPermissionResult(requestCode, true);
        }
    }

    /**
     * 申请照相机权限
     */
    public void requestCameraPermission(PermissionCallback callback) {
        int requestCode = 3;
        callbacks.put(requestCode, callback);
        if (requester.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, requestCode, activity)) {
            notifyPermissionResult(requestCode, true);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This is the 4661 path, answered through the single callback field.
        if (requestCode == 4661) {
            for (int i = 0; i < grantResults.length; i++) {
                int r = grantResults[i];
                if (r != PackageManager.PERMISSION_GRANTED) {
                    // A false result here means the system will not show the dialog again, which
                    // is reported as "don't ask again".
                    boolean twice = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                    if (twice) {
                        if (callback != null) {
                            callback.onPermissionFailed();
                        }
                    } else {
                        if (callback != null) {
                            callback.onUserHasAlreadyTurnedDownAndDontAsk();
                        }
                    }
                    // The toast shows only when the denied entry is the last one. For example,
                    // [GRANTED, DENIED] toasts, but [DENIED, GRANTED] does not.
                    if (i == grantResults.length - 1) {
                        ToastUtils.show(activity.getString(R.string.blocked_permission));
                    }
                    return;
                }
            }
            // An empty result array, which Android gives for an interrupted request, is reported
            // as a failure.
            if (callback != null && grantResults.length > 0) {
                callback.onPermissionSuccess();
            } else if (callback != null) {
                callback.onPermissionFailed();
            }
        } else {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean twice = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            permissions[i]);
                    if (!twice) {
                        PermissionCallback helper = callbacks.get(requestCode);
                        if (helper != null) {
                            helper.onUserHasAlreadyTurnedDownAndDontAsk();
                        }
                        return;
                    } else {
                        notifyPermissionResult(requestCode, false);
                        return;
                    }

                }
            }
            // On this path an empty result array leaves the callback without any answer.
            if (grantResults.length > 0) {
                notifyPermissionResult(requestCode, true);
            }
        }
    }

    private void notifyPermissionResult(int requestCode, boolean granted) {
        PermissionCallback helper = callbacks.get(requestCode);
        if (helper != null) {
            if (granted) {
                helper.onPermissionSuccess();
            } else {
                helper.onPermissionFailed();
            }
        }
    }

    private void requestMissingPermissions() {
        // Cleared first, so permissions left over from an earlier call are not requested again.
        pendingPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permissions[i]);
            }
        }
        if (pendingPermissions.isEmpty()) {
            if (callback != null) {
                callback.onPermissionSuccess();
            }
        } else {
            String[] ps = pendingPermissions.toArray(new String[pendingPermissions.size()]);
            ActivityCompat.requestPermissions(activity, ps, 4661);
        }
    }

    /**
     * 申请存储权限（保存图片）
     */
    public void requestPermission(PermissionCallback callback) {
        // Uses the code-2 storage path, not the 4661 path.
        requestStoragePermission(callback);
    }

    /**
     * 申请相机和存储权限（网页选择文件）
     */
    public void request(PermissionCallback callback) {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, callback);
    }

    /** The name the activities and callbacks implement; the same three answers. */
    public interface PermissionListener extends PermissionCallback {
    }

    public interface PermissionCallback {
        void onPermissionSuccess();

        void onPermissionFailed();

        void onUserHasAlreadyTurnedDownAndDontAsk();
    }

    /**
     * Asks for the camera and storage; once granted, the caller (a PermissionCallback) makes the
     * photo's uri (FileUtils2) and the camera opens for request 3000, writing to that uri.
     */
    public void takePhoto(final Activity activity) {
        // An activity that implements PermissionCallback is told each outcome; for any other
        // activity the camera still opens on success, but no callback runs.
        final PermissionCallback listener = activity instanceof PermissionCallback ? (PermissionCallback) activity : null;
        // The check and the request use the helper's own activity, while the camera is started
        // from the activity passed in here.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onPermissionSuccess() {
                if (listener != null) {
                    listener.onPermissionSuccess();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils2.lastImageUri());
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The photo comes back through onActivityResult with request code 3000.
                activity.startActivityForResult(intent, 3000);
            }

            @Override
            public void onPermissionFailed() {
                if (listener != null) {
                    listener.onPermissionFailed();
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk() {
                if (listener != null) {
                    listener.onUserHasAlreadyTurnedDownAndDontAsk();
                }
            }
        });
    }
}
