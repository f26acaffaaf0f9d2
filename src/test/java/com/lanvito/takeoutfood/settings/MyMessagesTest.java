/*
 * Two checks of the message centre, each run signed in. The first reaches it through the Mine
 * tab's message icon, waits for rows with a visible red dot, and checks the newest row's title and
 * text. It then taps "read all" and waits until no dot is visible. The second adds a message with
 * url_type 3 and no merchant_id to the server's store before the app starts, taps it, and expects
 * no restaurant screen to be started. The unread helper counts dots only among rows currently
 * attached to the list.
 */
package com.lanvito.takeoutfood.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.MyMessageActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

import org.junit.Test;

/** The message centre lists the stand-in's unread messages; "read all" clears every red dot. */
public class MyMessagesTest extends AppTestBase {
    @Test
    public void readAllClearsTheRedDots() throws Exception {
        signIn();
        MainActivity main = startApp();
        click(main, R.id.rd_mine);
        // The unread badge wraps the icon in a container with the icon's id; the tap reaches the icon.
        View icon = main.findViewById(R.id.head_message_icon);
        click(icon instanceof android.widget.FrameLayout ? ((android.widget.FrameLayout) icon).getChildAt(0) : icon);
        MyMessageActivity messages = follow(MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        // The messages arrive asynchronously; a count above zero means at least one row is bound
        // with its dot showing.
        waitFor("unread messages", () -> unread(list) > 0);
        screenshot(messages, "messages");
        // The newest message's row shows its title and text.
        TextView title = list.getChildAt(0).findViewById(R.id.tv_message_title);
        // isShown needs the title and all its ancestors visible, and the height check rules out a
        // collapsed row.
        assertTrue(title.isShown() && title.getHeight() > 0);
        assertEquals("夏日饮品节", title.getText().toString());
        assertEquals("饮品第二杯半价，快来看看。", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message_content)).getText().toString());

        click(messages, R.id.text);
        // The child count guard keeps an empty list, whose unread count is also zero, from passing
        // while it reloads.
        waitFor("every message read", () -> list.getChildCount() > 0 && unread(list) == 0);
    }

    @Test
    public void aShopMessageWithoutItsShopOpensNoRestaurant() throws Exception {
        com.google.gson.JsonObject m = new com.google.gson.JsonObject();
        m.addProperty("message_id", 3);
        m.addProperty("title", "新店推荐");
        m.addProperty("content", "快来看看。");
        m.addProperty("url_type", 3); // a shop's message, its merchant_id left out
        m.addProperty("send_time", "2024-06-20 09:00:00");
        // The message is stored before signIn and startApp, so the list's first load already holds
        // it.
        server().store.arr("messages").add(m);
        signIn();
        startApp();
        MyMessageActivity messages = launch(new android.content.Intent(app, MyMessageActivity.class));
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        // The wait makes sure the following tap hits this message's row and not an older one.
        waitFor("the shop's message", () -> list.getChildCount() > 0
                && "新店推荐".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_message_title)).getText().toString()));
        click(list.getChildAt(0).findViewById(R.id.rootview_item));
        waitForAnswers(); // marked read, then routed
        // Idling between the two waits runs what the read answer posted on the main thread, which
        // may send the routing request awaited next.
        idle();
        waitForAnswers();
        // A null here means no RestaurantDetailsActivity intent was recorded after the tap.
        assertNull(startedOf(RestaurantDetailsActivity.class));
    }

    /**
     * Counts attached rows whose red_ovl view is VISIBLE; INVISIBLE and GONE both count as read,
     * and rows without that view are skipped. Rows scrolled out of the list are not counted.
     */
    private static int unread(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View dot = list.getChildAt(i).findViewById(R.id.red_ovl);
            if (dot != null && dot.getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }
}
