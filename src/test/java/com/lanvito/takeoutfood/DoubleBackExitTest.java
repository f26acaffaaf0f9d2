/*
 * Checks the double-back exit in MainActivity: a first back press only shows a toast and leaves
 * the activity running, and a second press must call System.exit with status 0. Because a real
 * exit would stop the test JVM, a temporary SecurityManager turns the exit call into an ExitCalled
 * exception that carries the status. The previous manager is put back afterwards.
 */
package com.lanvito.takeoutfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvito.takeoutfood.ui.activity.MainActivity;

import org.junit.Test;

import java.security.Permission;

/** One back press only warns; a second within two seconds closes every activity and exits. */
public class DoubleBackExitTest extends AppTestBase {
    /**
     * Thrown by the temporary security manager in place of exiting. It extends SecurityException,
     * which is unchecked, so it passes out of onBackPressed to the test.
     */
    static class ExitCalled extends SecurityException {
        final int status;
        ExitCalled(int status) { this.status = status; }
    }

    @Test
    @SuppressWarnings("removal")
    public void secondBackWithinTwoSecondsExits() throws Exception {
        MainActivity main = startApp();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The warning the user reads.
        assertEquals("Press back again to exit", ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast()
                .getView().findViewById(R.id.content)).getText().toString());
        // Kept so the finally block can restore it, even if the second press throws something
        // other than ExitCalled.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Both permission checks accept everything, so that only exit calls behave differently
            // while this manager is installed.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) { throw new ExitCalled(status); }
        });
        // The value stays -1 if no exit is attempted, and the assertion below then fails.
        int status = -1;
        try {
            main.onBackPressed();
        } catch (ExitCalled e) {
            status = e.status;
        } finally {
            System.setSecurityManager(old);
        }
        assertEquals(0, status);
        // The exit threw, so nothing after it in onBackPressed ran; finishing must therefore have
        // begun before exit was called.
        assertTrue(main.isFinishing());
    }
}
