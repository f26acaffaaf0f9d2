package com.lanvito.takeoutfood.account;

import android.widget.EditText;
import android.widget.TextView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.PersonalActivity;
import com.lanvito.takeoutfood.utils.LoginManager;

import org.junit.Before;

/** The ways a user reaches the account screens from the app's start. */
public abstract class AccountTestBase extends AppTestBase {
    protected MainActivity main;

    @Before
    public void freshLoginManager() throws Exception {
        // A new process has no LoginManager yet (it keeps the first context it is given).
        clearStatics(LoginManager.class);
        TestLogin.listenForCodes();
    }

    /**
     * The manifest entries the Facebook and Google sign-in AARs bring (Gradle merges them; here they
     * are handed to RES for src/main/AndroidManifest.xml). Added to the package only while the
     * manifest lacks them, so the sign-in SDKs run as they would in a merged app.
     */
    protected void sdkManifestEntries() throws Exception {
        android.content.pm.PackageManager pm = app.getPackageManager();
        android.content.ComponentName facebook = new android.content.ComponentName(app, "com.facebook.FacebookActivity");
        try {
            pm.getActivityInfo(facebook, 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException missing) {
            android.content.pm.ActivityInfo info = new android.content.pm.ActivityInfo();
            info.name = facebook.getClassName();
            info.packageName = app.getPackageName();
            info.applicationInfo = app.getApplicationInfo();
            org.robolectric.Shadows.shadowOf(pm).addOrUpdateActivity(info);
        }
        android.content.pm.ApplicationInfo appInfo = org.robolectric.Shadows.shadowOf(pm)
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (appInfo.metaData == null) appInfo.metaData = new android.os.Bundle();
        if (!appInfo.metaData.containsKey("com.google.android.gms.version")) {
            appInfo.metaData.putInt("com.google.android.gms.version",
                    com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        }
        // A new process reads that meta-data again (play-services keeps what it read in a static).
        setStatic(Class.forName("com.google.android.gms.common.internal.zzp"), "zzeo", false);
    }

    /** Start, Mine tab. */
    protected MainActivity openMine() throws Exception {
        main = startApp();
        click(main, R.id.rd_mine);
        return main;
    }

    /** Start, Mine tab, tap the "please log in" name: one-click login is unavailable, so LoginActivity opens. */
    protected LoginActivity openLogin() throws Exception {
        openMine();
        click(main, R.id.heade_user_name);
        advance(800);
        return follow(LoginActivity.class);
    }

    /** Start, Mine tab, login screen, with the user agreement ticked (the screen asks for it before any login). */
    protected LoginActivity openLoginAgreed() throws Exception {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.email_check));
        return login;
    }

    /** Signed in already (TestLogin), start, Mine tab, tap the name: the profile page. */
    protected PersonalActivity openProfile() throws Exception {
        openMine();
        click(main, R.id.heade_user_name);
        PersonalActivity p = follow(PersonalActivity.class);
        String phone = com.lanvito.takeoutfood.utils.UserPrefs.loadUser(app).mobile;
        waitFor("the profile", () -> text(p, R.id.tv_user_phone).endsWith(" " + phone));
        return p;
    }

    /** The screen on top has finished: the system destroys it and shows {@code a} again. */
    protected void backTo(android.app.Activity a) {
        toBackground();
        toForeground(a);
    }

    /** A tap on a view that may have no click listener of its own (check boxes, radio buttons). */
    protected static void tap(android.view.View v) {
        v.performClick();
        idle();
    }

    protected static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
