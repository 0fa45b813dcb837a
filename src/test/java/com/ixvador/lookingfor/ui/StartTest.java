/*
 * Drives the app's entry screens under Robolectric against the backend that AppTest provides. It
 * covers three cases: the splash screen handing off to login with the policy dialog on a fresh
 * install, the splash screen's network-error toast while the backend is stopped, and the main and
 * registration screens inflating their layouts after a login. Each test builds real activities and
 * then checks the intents they start, the dialogs and toasts Robolectric records, and views looked
 * up by id.
 */
package com.ixvador.lookingfor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixvador.lookingfor.AppTest;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.custview.dialog.PolicyDialog;
import com.ixvador.lookingfor.ui.activity.LoginActivity;
import com.ixvador.lookingfor.ui.activity.MainActivity;
import com.ixvador.lookingfor.ui.activity.RegisteredActivity;
import com.ixvador.lookingfor.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    /**
     * The one-element array lets the lambda store the intent it pops, since a lambda may only
     * capture effectively final locals. getNextStartedActivity removes the intent it returns, so
     * each call consumes exactly one started screen.
     */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void freshInstallStartsAtLoginWithThePolicyDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Login is built from the splash screen's own intent, so it starts with whatever extras
        // the splash put there.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btn_login));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PolicyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startWithTheBackendDownSaysSo() {
        backend.stop();
        // The finally restarts the backend even when the wait times out or fails, so later tests
        // do not run against a stopped server.
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor("network error toast", () -> splash.getString(R.string.error_network).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            backend.start();
        }
    }

    @Test
    public void mainAndRegisteredScreensOpenWithTheirLayouts() {
        logIn("13900000001", "Ann");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.view_pager));
        Activity registered = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        assertNotNull(registered.findViewById(R.id.edit_nickname));
    }
}
