/*
 * Exercises the screens reached through the Mine tab's settings entry: language, personalised
 * recommendations, web cache clearing, the about screen's update check, and its developer menu.
 * Each test begins with openSettings, which places the device, starts the app, keeps the main
 * activity in a field, and follows on to SettingActivity. saveLanguage depends on that field to
 * hand the intent that Save started to the controller of the running main screen. The language
 * tests compare against the locale in effect when they begin, so they hold whichever language the
 * run starts in.
 */
package com.lanvito.takeoutfood.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.AboutLanvitoActvity;
import com.lanvito.takeoutfood.ui.activity.LanguageActvity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.PersonalizedActvity;
import com.lanvito.takeoutfood.ui.activity.SettingActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.SpUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** The settings reached from the Mine tab. */
public class SettingScreensTest extends AppTestBase {
    /**
     * Set by openSettings and read by saveLanguage to pick out its controller; it is null until
     * openSettings runs.
     */
    private MainActivity main;

    private SettingActivity openSettings() throws Exception {
        placeDeviceInBeijing();
        main = startApp();
        click(main, R.id.rd_mine);
        click(main, R.id.msettins);
        return follow(SettingActivity.class);
    }

    /** On the language screen reached from the settings, taps the buttons given, then save. */
    private Intent saveLanguage(int... buttons) throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.switch_language_view);
        LanguageActvity language = follow(LanguageActvity.class);
        for (int button : buttons) click(language, button);
        click(language, R.id.btnSave);
        // The intent that Save started is only recorded; nothing launches it, so the loop below
        // delivers it by hand.
        Intent back = startedOf(MainActivity.class);
        // MainActivity is singleTask: the running one receives the intent.
        for (ActivityController<? extends Activity> c : state.keySet()) {
            // Matching by identity with main picks, among the controllers the base keeps in state,
            // the one whose activity should get onNewIntent.
            if (c.get() == main) c.newIntent(back);
        }
        // Idling lets the main screen act on the intent, such as rebuilding for the new locale,
        // before the caller checks.
        idle();
        return back;
    }

    @Test
    public void changingLanguageSwitchesTheAppLocale() throws Exception {
        boolean chinese = LocaleUtils.isChineseLanguage();
        // The opposite button is chosen: when the app starts in Chinese, EN is tapped, otherwise
        // CH.
        Intent back = saveLanguage(chinese ? R.id.RadioButton_EN : R.id.RadioButton_CH);
        assertTrue(back.getBooleanExtra("ischangeLanguage", false));
        assertNotEquals(chinese, LocaleUtils.isChineseLanguage());
        // The tab bar of the rebuilt main screen reads in the other language.
        Activity shown = null;
        // The controllers are searched rather than main being used, because the language change
        // rebuilds the main screen.
        for (ActivityController<? extends Activity> c : state.keySet()) {
            if (c.get() instanceof MainActivity) shown = c.get();
        }
        screenshot(shown, "language-switched");
        // For example, starting in Chinese, EN is saved, so the restaurant tab must read
        // "Restaurants".
        assertEquals(chinese ? "Restaurants" : "餐厅", ((TextView) shown.findViewById(R.id.rd_restaurant)).getText().toString());
    }

    @Test
    public void savingTheLanguageInEffectKeepsIt() throws Exception {
        boolean chinese = LocaleUtils.isChineseLanguage();
        // The other language is picked, then the one in effect again.
        saveLanguage(chinese ? R.id.RadioButton_EN : R.id.RadioButton_CH, chinese ? R.id.RadioButton_CH : R.id.RadioButton_EN);
        // Starting in Chinese, EN and then CH are tapped before saving, so the app must still be
        // in Chinese.
        assertEquals(chinese, LocaleUtils.isChineseLanguage());
    }

    @Test
    public void personalisedRecommendationsTurnOff() throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.jiadx);
        PersonalizedActvity personalised = follow(PersonalizedActvity.class);
        // The default of true counts an unset "jiadx" as on, so this passes on a fresh install
        // too.
        assertTrue(SpUtils.getBooleanOr("jiadx", true));
        screenshot(personalised, "personalised");
        assertTrue(personalised.findViewById(R.id.switchbutton).isShown() && personalised.findViewById(R.id.switchbutton).getHeight() > 0);
        click(personalised, R.id.switchbutton);
        // One tap on the switch stores false at once; there is no save step on this screen.
        assertFalse(SpUtils.getBooleanOr("jiadx", true));
    }

    @Test
    public void clearingWebCacheEmptiesIt() throws Exception {
        File cached = new File(app.getCacheDir(), "webviewCache/page.html");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes under cacheDir/webviewCache give the clear action something to delete.
            out.write(new byte[4096]);
        }
        SettingActivity settings = openSettings();
        click(settings, R.id.clear_webview);
        Dialog[] ask = new Dialog[1];
        // The dialog appears asynchronously; the one-slot array carries it out of the lambda,
        // which can only capture effectively final locals.
        waitFor("the clear-cache question", () -> (ask[0] = dialogWith(R.id.tv_negative)) != null);
        screenshot(settings, ask[0], "clear-cache-question");
        assertTrue(ask[0].findViewById(R.id.tv_negative).isShown() && ask[0].findViewById(R.id.tv_negative).getHeight() > 0);
        // In this dialog, tapping tv_negative is what confirms the clearing.
        click(ask[0].findViewById(R.id.tv_negative));
        assertFalse(cached.exists());
        // After clearing, the entry is disabled until there is something to clear again.
        assertFalse(settings.findViewById(R.id.clear_webview).isEnabled());
    }

    @Test
    public void clearingWebCacheKeepsTheAppsFiles() throws Exception {
        File web = new File(app.getFilesDir(), "webcache/page.db");
        // One file sits under filesDir/webcache and one directly in filesDir, so clearing must
        // remove the web cache folder without emptying the whole files directory.
        File kept = new File(app.getFilesDir(), "kept.txt");
        web.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(web); FileOutputStream keep = new FileOutputStream(kept)) {
            out.write(new byte[4096]);
            keep.write(new byte[16]);
        }
        SettingActivity settings = openSettings();
        click(settings, R.id.clear_webview);
        Dialog[] ask = new Dialog[1];
        waitFor("the clear-cache question", () -> (ask[0] = dialogWith(R.id.tv_negative)) != null);
        click(ask[0].findViewById(R.id.tv_negative));
        assertFalse(web.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void aboutChecksForUpdates() throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.about_lanvito_view);
        AboutLanvitoActvity about = follow(AboutLanvitoActvity.class);
        click(about, R.id.mBtnCheckUpdata);
        // The update check answers asynchronously, so the offer dialog is polled for on the about
        // screen.
        waitFor("the upgrade offer", () -> dialogWith(about, R.id.dialogRightBtn) != null);
        Dialog offer = dialogWith(about, R.id.dialogRightBtn);
        screenshot(about, offer, "about-upgrade");
        // PublicDialog: its two buttons show in their row, the single-button row stays hidden.
        android.view.View upgrade = offer.findViewById(R.id.dialogRightBtn);
        assertTrue(upgrade.isShown() && upgrade.getHeight() > 0);
        // The dialog's single-button row must stay hidden while the two-button row is shown.
        assertFalse(offer.findViewById(R.id.dialogSingleBtn).isShown());
    }

    @Test
    public void developerMenuSwitchesTheBackend() throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.about_lanvito_view);
        AboutLanvitoActvity about = follow(AboutLanvitoActvity.class);
        // Nine taps on the about screen's root view bring up the password dialog.
        for (int i = 0; i < 9; i++) click(about, R.id.mRootViewl);
        Dialog password = dialogWith(R.id.password);
        ((EditText) password.findViewById(R.id.password)).setText("DEBUG_PASSWORD_PLACEHOLDER");
        click(password.findViewById(R.id.ivConfirm));
        Dialog menu = dialogWith(R.id.txt_base_url);
        screenshot(about, menu, "developer-menu");
        // The menu must show the base URL currently stored under "Base_url".
        assertEquals(SpUtils.getStringOrEmpty("Base_url"), ((TextView) menu.findViewById(R.id.txt_base_url)).getText().toString());
        // The build's channel, from the manifest.
        assertTrue(((TextView) menu.findViewById(R.id.app_channel)).getText().toString().endsWith(": official"));
        click(menu.findViewById(R.id.txt_env_sw));
        Dialog env = dialogWith(R.id.dailog_ensure);
        click(env.findViewById(R.id.dailog_test_btn));
        click(env.findViewById(R.id.dailog_ensure));
        // Picking the test environment and confirming writes that backend's address under
        // "Base_url" and closes the about screen.
        assertEquals("https://qa.backend.example/", SpUtils.getStringOrEmpty("Base_url"));
        assertTrue(about.isFinishing());
    }
}
