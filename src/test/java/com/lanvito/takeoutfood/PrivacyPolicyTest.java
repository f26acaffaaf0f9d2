/*
 * Launches the app with empty preferences so the privacy dialog shows, and checks its message and
 * Agree button. Tapping Agree must dismiss the dialog, write is_first_use as false and let the
 * splash carry on to MainActivity.
 */
package com.lanvito.takeoutfood;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.lanvito.takeoutfood.ui.activity.MainActivity;

import org.junit.Test;

/** The first launch shows the privacy policy; accepting it clears is_first_use. */
public class PrivacyPolicyTest extends AppTestBase {
    @Test
    public void acceptingOnFirstLaunchClearsFirstUseAndOpensMain() throws Exception {
        launch(launcher());
        Dialog privacy = latestDialog();
        assertTrue(privacy.isShowing());
        // The default of true means the key is either absent or still true before the answer.
        assertTrue(prefs().getBoolean("is_first_use", true));
        // The dialog says what it asks, with its two answers.
        android.widget.TextView message = privacy.findViewById(R.id.tv_xieyi);
        screenshot(privacy, "privacy-dialog");
        assertTrue(message.isShown() && message.getHeight() > 0);
        assertTrue(message.getText().toString().contains("Privacy Policy"));
        assertTrue(((android.widget.TextView) privacy.findViewById(R.id.tv_ensure)).getText().toString().equals("Agree"));
        click(privacy.findViewById(R.id.tv_ensure));
        assertFalse(privacy.isShowing());
        // The default is true again, so this passes only if accepting actually wrote false.
        assertFalse(prefs().getBoolean("is_first_use", true));
        waitForAnswers();
        advance(2600);
        follow(MainActivity.class);
    }
}
