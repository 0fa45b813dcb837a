package com.ixvador.lookingfor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.alipay.sdk.app.PayTask;
import com.ixvador.lookingfor.config.UserSession;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that run the app against the backend stand-in on 127.0.0.1 (one per JVM,
 * cleared before each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        System.setProperty("lookingfor.baseUrl", BackendServer.get().start().baseUrl());
    }

    protected BackendServer backend;

    @Before
    public void resetBackend() {
        backend = BackendServer.get();
        backend.reset();
        JPushInterface.clear();
        PayTask.setPaidForTest(false);
        // Robolectric's device has no ANDROID_ID of its own
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * Idles the main looper until the condition holds; answers come on Rx's io thread.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            assertTrue("timed out waiting for " + what, tries < 2000);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs up the user at the backend and stores the session as a returning user's login does.
     */
    protected String logIn(String phone, String nickname) {
        String token = backend.registerUser(phone, nickname);
        UserSession.saveToken(token);
        UserSession.saveUserStatus("2");
        return token;
    }
}
