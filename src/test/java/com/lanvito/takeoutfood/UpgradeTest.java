/*
 * Registers a package-installer activity for the APK MIME type, starts the app and waits for the
 * upgrade dialog. It checks the dialog's note and button text, then taps the button. It waits
 * until an ACTION_VIEW intent for an APK is started, then confirms the downloaded file is
 * non-empty and the dialog is closed.
 */
package com.lanvito.takeoutfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.lanvito.takeoutfood.utils.ApkUpdateUtils;

import org.junit.Test;

/** The upgrade prompt; "upgrade" downloads the APK from the stand-in and installs it. */
public class UpgradeTest extends AppTestBase {
    @Test
    public void promptDownloadsTheApkAndInstallsIt() throws Exception {
        // the device's package installer
        android.content.ComponentName installer = new android.content.ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        android.content.IntentFilter apks = new android.content.IntentFilter(Intent.ACTION_VIEW);
        apks.addCategory(Intent.CATEGORY_DEFAULT);
        apks.addDataType("application/vnd.android.package-archive");
        // The installer component is added only if absent; the filter then lets the install intent
        // resolve to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, apks);
        com.lanvito.takeoutfood.ui.activity.MainActivity main = startApp();
        waitFor("the upgrade prompt", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.tv_upgrade) != null);
        Dialog prompt = latestDialog();
        screenshot(main, prompt, "upgrade-prompt");
        // The stand-in's release note and its button's words show.
        android.widget.TextView note = prompt.findViewById(R.id.upgrade_text);
        assertTrue(note.isShown() && note.getHeight() > 0 && note.getText().toString().contains("新版本：更快的下单体验"));
        assertEquals("立即更新", ((android.widget.TextView) prompt.findViewById(R.id.tv_upgrade)).getText().toString());
        click(prompt.findViewById(R.id.tv_upgrade));
        // nextStarted hands back started intents one at a time, so each poll looks at the next
        // one. Intents with other actions are passed over until the view intent appears, and that
        // intent's type must be the APK MIME type.
        waitFor("the install of the downloaded APK", () -> {
            Intent i = nextStarted();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) {
                assertEquals("application/vnd.android.package-archive", i.getType());
                return true;
            }
            return false;
        });
        // A length above zero shows the download wrote bytes to the file getApkFile returns.
        assertTrue(ApkUpdateUtils.getApkFile().length() > 0);
        assertEquals(prompt.isShowing(), false);
    }
}
