package com.ixvador.lookingfor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.custview.dialog.PayDialog;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.ui.activity.mine.VIPActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the tests that run the app against the backend stand-in on 127.0.0.1 (one per JVM,
 * cleared before each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // This is set in the class initializer, so the address exists before Robolectric starts
        // the app for the first test of any subclass.
        System.setProperty("lookingfor.baseUrl", BackendServer.get().start().baseUrl());
    }

    protected BackendServer backend;

    @Before
    public void resetBackend() {
        backend = BackendServer.get();
        backend.reset();
        // Pushes and the paid flag from an earlier test would otherwise leak in. Payment stays
        // unpaid unless a test opts in.
        JPushInterface.clear();
        PayTask.setPaidForTest(false);
        // no screen of an earlier test listens to this test's events
        ReflectionHelpers.setStaticField(EventBus.class, "instance", new EventBus());
        // Robolectric's device has no ANDROID_ID of its own
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * Runs what the test's last click posted: ButterKnife takes clicks again only once its posted
     * re-enable has run, and Robolectric drops posted messages between tests.
     */
    @After
    public void runPostedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds; answers come on Rx's io thread.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The limit is 2000 tries of at least 5 ms each, so it waits roughly ten seconds or more
        // before failing.
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            assertTrue("timed out waiting for " + what, tries < 2000);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle lets the work posted by the final answer run before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user's tap: past the screens' 200 ms click throttle (ClickThrottle reads the wall clock),
     * then what the main looper has to do (ButterKnife's re-enable too).
     */
    protected static void tap(View view) {
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when no click listener is set, so tapping a dead view fails
        // the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The subscriptions to the app's event bus that the step makes (a screen's listeners).
     */
    protected static List<Disposable> busSubscriptions(Runnable step) {
        Observable<Object> bus = EventBus.getInstance().getSubject();
        List<Disposable> made = new ArrayList<>();
        // The hook sees every subscribe in the app, and only those to the bus subject are kept. It
        // assumes each bus observer is a Disposable, as subscribe(Consumer) gives; any other
        // observer throws ClassCastException here.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            if (observable == bus) {
                made.add((Disposable) observer);
            }
            return observer;
        });
        try {
            step.run();
        } finally {
            // The hook is cleared in finally, so a failing step does not leave a global hook in
            // place for later tests.
            RxJavaPlugins.setOnObservableSubscribe(null);
        }
        return made;
    }

    /**
     * Signs up the user at the backend and stores the session as a returning user's login does.
     */
    protected String logIn(String phone, String nickname) {
        String token = backend.registerUser(phone, nickname);
        UserSession.saveToken(token);
        // Status "2" matches is_new_user 2, which the backend reports for a returning user.
        UserSession.saveUserStatus("2");
        return token;
    }

    /**
     * The logged-in user buys VIP on the VIP page (a plan and the Alipay pay type entered at the
     * backend, the billing stand-in set to answer paid) and waits until the page, reloaded from
     * the backend's user details, shows the member state.
     */
    protected void becomeVipThroughVipPage() {
        // These are entered before the page is built, because the page loads plans and pay types
        // while it starts.
        backend.addVipSetmeal("月度会员", "30.00", 30);
        backend.addPayType("支付宝", 5);
        PayTask.setPaidForTest(true);
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.rv_vip);
        // the plans and the pay types load separately; pay opens its dialog only once both are in
        waitFor("VIP plans and pay types", () -> plans.getAdapter().getItemCount() > 0 && ReflectionHelpers.getField(vip, "payTypeList") != null);
        ((CheckBox) vip.findViewById(R.id.check_policy)).setChecked(true);
        vip.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a second click only after the looper ran
        Dialog payDialog = ShadowDialog.getLatestDialog();
        // This fails if pay opened no dialog or a different kind of dialog.
        assertTrue(payDialog instanceof PayDialog);
        RecyclerView payTypes = payDialog.findViewById(R.id.rv_pay_type);
        payTypes.getChildAt(payTypes.getChildCount() - 1).findViewById(R.id.layout).performClick(); // the Alipay row added above
        shadowOf(Looper.getMainLooper()).idle();
        payDialog.findViewById(R.id.txt_confirm).performClick();
        View member = vip.findViewById(R.id.layout_renewal);
        waitFor("VIP member state", () -> member.getVisibility() == View.VISIBLE);
    }
}
