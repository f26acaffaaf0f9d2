/*
 * Checks the home message banner once signed in. The test signs in, starts the home tab and
 * cancels any start-up dialogs while it waits for HeartMessageService to be requested. It then
 * runs that service's intent itself, so the banner appears. Closing the banner must hide it and
 * store the message id in prefs. newestMessageId then asks the server through ApiClient until
 * message 2 is no longer reported as newest.
 */
package com.lanvito.takeoutfood.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.HeartMessageResp;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/** Signed in, the home tab shows the stand-in's newest message in its banner; closing it marks it read. */
public class MessageBannerTest extends HomeTestBase {
    @Test
    public void closingTheHomeMessageBannerMarksItRead() throws Exception {
        signIn();
        startHome();
        Intent[] service = new Intent[1];
        waitFor("the heartbeat service", () -> {
            Dialog d = latestDialog();
            // Start-up dialogs would cover the tab, so each showing one is cancelled on every poll
            // until the service intent turns up.
            if (d != null && d.isShowing()) d.cancel(); // the start-up prompts, answered "later"
            service[0] = shadowOf(app).getNextStartedService();
            return service[0] != null && service[0].getComponent() != null
                    && HeartMessageService.class.getName().equals(service[0].getComponent().getClassName());
        });
        // Robolectric builds the IntentService and calls handleIntent directly on this thread, so
        // the heartbeat's fetch runs at once and not on a worker.
        Robolectric.buildIntentService(HeartMessageService.class, service[0]).create().handleIntent();
        View banner = main.findViewById(R.id.ll_animate_meaasge);
        waitFor("the home message banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals("Summer drinks", ((TextView) main.findViewById(R.id.tv_content)).getText().toString());
        screenshot(main, "home-message-banner");

        click(main, R.id.iv_message_close);
        assertEquals(View.GONE, banner.getVisibility());
        // Message 2 is the one shown, and its id is stored as the string "2".
        assertEquals("2", prefs().getString("close_message_id", ""));
        // The read mark reaches the server asynchronously, so the test polls; success is any
        // newest id other than 2, including 0 for none left.
        waitFor("the stand-in to take the message as read", () -> newestMessageId() != 2);
    }

    /** The newest unread message the stand-in reports (0 for none), as the heartbeat asks for it. */
    int newestMessageId() {
        AtomicReference<Object> out = new AtomicReference<>();
        // The same reference receives either the response or an error, so the loop below ends on
        // whichever comes first.
        ApiClient.getInstance().fetchHeartMessage(UserPrefs.getUserToken()).subscribe(out::set, out::set);
        // The wait is bounded to 5 seconds of wall-clock time; each pass runs idle so that
        // main-thread callbacks can deliver the result.
        long end = System.currentTimeMillis() + 5000;
        while (out.get() == null && System.currentTimeMillis() < end) {
            idle();
        }
        HeartMessageResp r = (HeartMessageResp) out.get();
        // A response with a null message maps to 0, so the caller can tell "none unread" from a
        // real id.
        return r.data.message == null ? 0 : r.data.message.message_id;
    }

}
