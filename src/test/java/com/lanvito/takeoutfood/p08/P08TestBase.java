package com.lanvito.takeoutfood.p08;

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
public abstract class P08TestBase extends AppTestBase {
    protected MainActivity main;

    @Before
    public void freshLoginManager() throws Exception {
        // A new process has no LoginManager yet (it keeps the first context it is given).
        clearStatics(LoginManager.class);
        TestLogin.listenForCodes();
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
        waitFor("the profile", () -> !text(p, R.id.tv_user_phone).isEmpty());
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
