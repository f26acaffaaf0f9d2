package com.lanvito.takeoutfood;

import android.app.Activity;
import android.app.Dialog;

import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start: the backend stand-in, then the app from the manifest's launcher under
 * Robolectric, through SplashActivity (first-use privacy dialog accepted) to MainActivity and its
 * first tab. Saves a PNG of each screen under target/screens/.
 *
 * Run: mvn -B test -Dtest=StartApp (or java -cp ... com.lanvito.takeoutfood.StartApp).
 */
public class StartApp extends AppTestBase {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + backend());
        placeDeviceInBeijing();
        Activity splash = launch(launcher());
        if (!(splash instanceof SplashActivity)) throw new AssertionError("launcher is " + splash);
        System.out.println("screen: " + screenshot(splash, "start-1-splash"));
        Dialog privacy = latestDialog();
        if (privacy != null && privacy.isShowing()) {
            System.out.println("screen: " + screenshot(splash, privacy, "start-2-privacy-dialog"));
            click(privacy.findViewById(R.id.tv_ensure));
        }
        waitForAnswers();
        advance(2600);
        MainActivity main = follow(MainActivity.class);
        waitFor("the first tab", () -> main.getSupportFragmentManager().findFragmentByTag("restuarantTab") != null
                && main.getSupportFragmentManager().findFragmentByTag("restuarantTab").isResumed());
        // lets the first tab's requests to the stand-in come back
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        System.out.println("screen: " + screenshot(main, "start-3-main-first-tab"));
        Dialog d = latestDialog();
        if (d != null && d.isShowing() && d != privacy) {
            System.out.println("screen: " + screenshot(main, d, "start-4-main-dialog"));
        }
        System.out.println("reached " + main.getClass().getSimpleName() + ", tab " + main.getCurrentTabTag());
    }
}
