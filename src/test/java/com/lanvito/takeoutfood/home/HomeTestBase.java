/*
 * Shared setup and view helpers for the home-tab tests. startHome places the device in Beijing,
 * starts the app and keeps the MainActivity and the restaurant fragment in fields. It then waits
 * for the list, so subclasses can use main and home afterwards. names lays the list out at a fixed
 * size and reads each row's name, and clickables walks a view tree for tappable images.
 * tapShowcaseBlocks, opening and confirm build on these to tap targets and check the intents or
 * dialogs they produce.
 */
package com.lanvito.takeoutfood.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.AppTestBase;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.fragment.tab.RestaurantFragment;

import java.util.ArrayList;
import java.util.List;

/** The home tab after the app's start in Beijing, with the stand-in's restaurants listed. */
public abstract class HomeTestBase extends AppTestBase {
    /**
     * Set by startHome; tests that call startApp themselves assign main directly.
     */
    protected MainActivity main;
    protected RestaurantFragment home;

    protected RestaurantFragment startHome() throws Exception {
        placeDeviceInBeijing();
        main = startApp();
        // The fragment is looked up by its tag, "restuarantTab", spelled as the app registers it;
        // a different spelling would return null.
        home = (RestaurantFragment) main.getSupportFragmentManager().findFragmentByTag("restuarantTab");
        RecyclerView list = main.findViewById(R.id.rest_recyclerview);
        // The count must be greater than 1, not merely non-zero, before the list counts as loaded.
        waitFor("the restaurant list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // idle runs the work still pending, so the rows are bound before the caller inspects them.
        idle();
        return home;
    }

    /** The names the list's rows show, in order. */
    static java.util.List<String> names(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // A width of exactly 720 and a height of up to 20000 lets the RecyclerView lay out every
        // row as a child; with a screen-sized height, rows past the fold would not be children.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            // Rows without tv_name, such as the home advert, are skipped, so the result holds only
            // restaurant names.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** The tappable pictures under v. */
    protected static void clickables(View v, List<View> out) {
        // Only ImageViews with a click listener are taken; plain images and clickable non-image
        // views are ignored.
        if (v instanceof ImageView && v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) {
            // The walk is depth-first in child order, so the output follows the layout's order of
            // blocks.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickables(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps each of the home tab's three showcase blocks, shown with room; the screens they ask for, in order. */
    protected List<Intent> tapShowcaseBlocks() throws Exception {
        View showcase = main.findViewById(R.id.show_case_layout);
        List<View> blocks = new ArrayList<>();
        waitFor("the showcase blocks", () -> {
            blocks.clear();
            clickables(showcase, blocks);
            // Waits until exactly three are found; while blocks are still loading the count is
            // lower, and the list is rebuilt on each poll.
            return blocks.size() == 3;
        });
        List<Intent> opened = new ArrayList<>();
        for (View block : blocks) {
            // Each block must have a non-zero size, which proves it is laid out with room and not
            // collapsed.
            assertTrue(block.getWidth() > 0 && block.getHeight() > 0);
            click(block);
            // Each tap's result is taken in order. nextStarted may give null when a tap starts
            // nothing, so entries line up one for one with the blocks.
            opened.add(nextStarted());
        }
        return opened;
    }

    /** Presses the warning's button the user reads as Confirm. */
    protected static void confirm(android.app.Dialog warning) {
        android.widget.TextView confirm = warning.findViewById(R.id.dialogRightBtn);
        // The button's text is checked first, so the right-hand button is pressed only when it
        // reads Confirm in the current locale.
        org.junit.Assert.assertEquals(warning.getContext().getString(R.string.confirm), confirm.getText().toString());
        click(confirm);
    }

    /** The one of these intents that opens cls. */
    protected static Intent opening(List<Intent> intents, Class<?> cls) {
        for (Intent i : intents) {
            if (i != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        // The error lists every intent seen, so a failure shows what opened instead.
        throw new AssertionError("nothing opened " + cls.getSimpleName() + " in " + intents);
    }
}
