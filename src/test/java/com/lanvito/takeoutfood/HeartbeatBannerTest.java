/*
 * Follows the heartbeat from sign-in to the message banner. After start-up the test dismisses any
 * dialogs until the app starts HeartMessageService, then runs that service's intent itself. It
 * waits for the service to start MessageDialogActivity and launches it from that intent. The
 * banner must show a non-empty title, already be marked read, and finish once its close button is
 * handled by the server.
 */
package com.lanvito.takeoutfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.activity.MessageDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Signed in, the heartbeat service polls the stand-in and shows the message banner. */
public class HeartbeatBannerTest extends AppTestBase {
    @Test
    public void heartbeatShowsTheMessageBannerAndCloseReportsIt() throws Exception {
        signIn();
        startApp();
        // A one-element array lets the lambdas store an intent. It first holds the service intent
        // and is then reused for the banner intent.
        final Intent[] service = new Intent[1];
        waitFor("the app to start the heartbeat service", () -> {
            Dialog d = latestDialog();
            if (d != null && d.isShowing()) d.cancel(); // the start-up prompts, each answered "later"
            service[0] = shadowOf(app).getNextStartedService();
            return service[0] != null && HeartMessageService.class.getName().equals(service[0].getComponent().getClassName());
        });
        // Robolectric does not run started services on its own, so the service is built here and
        // its intent is handled synchronously.
        Robolectric.buildIntentService(HeartMessageService.class, service[0]).create().handleIntent();
        waitFor("the message banner", () -> {
            Intent i = nextStarted();
            if (i != null && MessageDialogActivity.class.getName().equals(i.getComponent().getClassName())) {
                service[0] = i;
                return true;
            }
            return false;
        });
        MessageDialogActivity banner = launch(service[0]);
        assertFalse(((TextView) banner.findViewById(R.id.message_title)).getText().toString().isEmpty());
        // The message is expected to be marked read as soon as the banner opens, before it is
        // closed.
        assertEquals(1, banner.messageBean.is_read);
        screenshot(banner, "heartbeat-banner");
        click(banner, R.id.message_close);
        waitFor("the stand-in to take the close", banner::isFinishing);
    }
}
