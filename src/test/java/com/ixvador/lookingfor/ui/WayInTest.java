/*
 * Drives the app's entry screens under Robolectric against the backend reached through the
 * inherited backend field. The tests cover how the splash screen routes by the saved session and
 * reports a config error, the policy consent dialog on the login screen, login by phone and code,
 * and sign-up with an avatar upload. Each test builds activities, acts on their views, then checks
 * the next started Intent, the latest toast or dialog, and what UserSession and AppConfig hold.
 * Results that depend on a network answer are checked through waitFor with a condition rather than
 * asserted at once.
 */
package com.ixvador.lookingfor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvador.lookingfor.AppTest;
import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.Views;
import com.ixvador.lookingfor.api.UserInfoPresenter;
import com.ixvador.lookingfor.api.view.UserInfoView;
import com.ixvador.lookingfor.bean.data.UserInfoData;
import com.ixvador.lookingfor.bean.response.UserInfoResponse;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.custview.dialog.PolicyDialog;
import com.ixvador.lookingfor.ui.activity.LoginActivity;
import com.ixvador.lookingfor.ui.activity.MainActivity;
import com.ixvador.lookingfor.ui.activity.PolicyActivity;
import com.ixvador.lookingfor.ui.activity.RegisteredActivity;
import com.ixvador.lookingfor.ui.activity.SplashActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class WayInTest extends AppTest {

    /**
     * The application's shadow records started activities and granted permissions for every test
     * here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity removes the Intent it returns from Robolectric's queue, so each call
     * to this helper yields the following start, never the same one twice.
     */
    private Intent nextStarted() {
        // A lambda cannot assign a local variable, so this one-slot array carries the Intent that
        // the condition captured out to the return.
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * An Intent without a component, such as the implicit home Intent, would make this throw. For
     * that reason the cancel test checks action and category instead.
     */
    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Views supplies a UserInfoView for the presenter. await is given the callback name
     * onUserInfo, and the UserInfoResponse it yields is unwrapped to its data.
     */
    private static UserInfoData userDetails() {
        Views views = new Views();
        new UserInfoPresenter(views.of(UserInfoView.class)).loadUserInfo();
        return views.<UserInfoResponse>await("onUserInfo").getData();
    }

    private void agreePolicy() {
        // With POLICY_AGREED set to "1", the login screen can be used without acting on the
        // consent dialog first.
        AppConfig.getInstance(IApplication.getInstance()).put(ConfigKeys.POLICY_AGREED, "1");
    }

    @Test
    public void startRoutesBySavedSessionAndShowsAConfigError() throws Exception {
        // Status "1" sends the splash to RegisteredActivity and status "2" sends it to
        // MainActivity, as the two asserts below require.
        logIn("13900000001", "Ann");
        UserSession.saveUserStatus("1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(RegisteredActivity.class.getName(), screenOf(nextStarted()));
        // The splash's config call stores the upload domain. The sign-up test later fetches the
        // avatar from this domain.
        assertEquals(backend.baseUrl() + "/uploads/", AppConfig.getInstance(app).getString(ConfigKeys.UPLOAD_DOMAIN));

        UserSession.saveUserStatus("2");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), screenOf(nextStarted()));

        // While maintenance is set, the config call fails with this message. The splash must show
        // the message as a toast and not move on.
        backend.setMaintenance("系统维护中，请稍后再试");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("config error", () -> "系统维护中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(1700); // past the start's delay, on the real clock its Timer uses
        // Idling the main looper after the sleep runs any navigation posted by the delayed start.
        // A null next activity then means the splash really stayed put.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void policyConsentIsStoredAndItsLinksOpenTheDocuments() throws Exception {
        // No consent is stored in this test, so building the login screen shows the PolicyDialog,
        // which is read back as the latest dialog.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PolicyDialog dialog = (PolicyDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_registration));
        Intent registration = nextStarted();
        assertEquals(PolicyActivity.class.getName(), screenOf(registration));
        // The Intent from the registration link is used to build the document screen, so the
        // screen gets that link's extras.
        PolicyActivity document = Robolectric.buildActivity(PolicyActivity.class, registration).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) document.findViewById(R.id.mWebview));
        // The document text goes into the WebView through loadDataWithBaseURL once it arrives, so
        // the test waits for that call before it reads the data.
        waitFor("registration document", () -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("注册"));
        tap(dialog.findViewById(R.id.tv_privacy));
        // The privacy link passes identity hyysxy, while the login screen's policy link further
        // down passes hyzcxy.
        assertEquals("hyysxy", nextStarted().getStringExtra("identity"));
        // Opening a document leaves the dialog up; only confirm or cancel closes it.
        assertTrue(dialog.isShowing());

        tap(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        Robolectric.buildActivity(LoginActivity.class).setup();
        // After confirm, a fresh login screen opens no new dialog, so the latest dialog is still
        // this one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        // the login screen's own links
        tap(login.findViewById(R.id.btn_policy));
        assertEquals("hyzcxy", nextStarted().getStringExtra("identity"));
        tap(login.findViewById(R.id.btn_privacy));
        assertEquals("隐私协议", nextStarted().getStringExtra("title"));
    }

    @Test
    public void cancellingThePolicySendsTheUserHome() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Cancel starts an implicit MAIN Intent with the HOME category and stores no consent. The
        // unset key reads back as the empty string.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        Intent home = nextStarted();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("", AppConfig.getInstance(app).getString(ConfigKeys.POLICY_AGREED));
    }

    @Test
    public void loginChecksTheInputsAndTellsNewFromReturningUsers() throws Exception {
        agreePolicy();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView sendCode = login.findViewById(R.id.btn_verify);
        View logInButton = login.findViewById(R.id.btn_login);
        // The toasts fix the checking order: empty phone first, then a malformed phone on both
        // buttons, and only then a missing code.
        tap(logInButton);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_moible, "1390000");
        tap(sendCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        tap(logInButton);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A phone rejected on the device never reaches the backend, so no code is recorded for it.
        assertNull(backend.lastCode("1390000"));
        type(login, R.id.edit_moible, "13900000002");
        tap(logInButton);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tap(sendCode);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After a send, the button shows a 60s countdown and stays disabled.
        assertEquals("60s", sendCode.getText().toString());
        assertFalse(sendCode.isEnabled());
        String code = backend.lastCode("13900000002");
        // This picks a six-digit code that is sure to differ from the one sent, so the wrong-code
        // answer is certain.
        type(login, R.id.edit_verify, code.equals("000000") ? "111111" : "000000");
        tap(logInButton);
        waitFor("wrong code", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_verify, code);
        tap(logInButton);
        // 13900000002 never got a nickname, so a successful login sends it to RegisteredActivity
        // and leaves the session logged in.
        assertEquals(RegisteredActivity.class.getName(), screenOf(nextStarted()));
        assertTrue(UserSession.isLoggedIn());

        // a returning user (profile complete) goes to Main with the status saved
        UserSession.clearLogin();
        // registerUser gives this phone a nickname up front, so it logs in as a returning user
        // with a complete profile.
        backend.registerUser("13900000003", "Bob");
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.edit_moible, "13900000003");
        tap(again.findViewById(R.id.btn_verify));
        waitFor("code sent", () -> backend.lastCode("13900000003") != null);
        type(again, R.id.edit_verify, backend.lastCode("13900000003"));
        tap(again.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), screenOf(nextStarted()));
        assertEquals("2", UserSession.getUserStatus());
        assertEquals("Bob", userDetails().getNickname());
    }

    @Test
    public void signUpSubmitsTheNicknameWithTheUploadedAvatar() throws Exception {
        // The user is registered without a nickname, and saving the returned token puts this
        // session in that user's name before RegisteredActivity opens.
        String token = backend.registerUser("13900000004", null);
        UserSession.saveToken(token);
        RegisteredActivity registered = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        View enter = registered.findViewById(R.id.btn_enter);
        // Enter stays disabled while the nickname is empty or only blanks.
        assertFalse(enter.isEnabled());
        type(registered, R.id.edit_nickname, "   ");
        assertFalse(enter.isEnabled());

        // With CAMERA already granted, the avatar tap goes straight to the picker, as the next
        // assert requires.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(registered.findViewById(R.id.layout_avatar));
        // The picker is started for a result. The test answers it itself through receiveResult
        // instead of running PictureSelectorActivity.
        Intent picker = shadowOf(registered).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), screenOf(picker));
        File image = File.createTempFile("avatar", ".png");
        image.deleteOnExit();
        // A real 8×8 PNG on disk gives the upload non-empty bytes that can later be compared with
        // what the server serves.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        // putIntentResult packs the one chosen LocalMedia as the picker's result, and this starts
        // the avatar upload.
        shadowOf(registered).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor("avatar uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // Maintenance set after the upload makes the submit fail. The user status must stay unset,
        // which reads as "".
        backend.setMaintenance("系统维护中");
        type(registered, R.id.edit_nickname, "Cat");
        assertTrue(enter.isEnabled());
        tap(enter);
        waitFor("refused", () -> "系统维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserSession.getUserStatus());
        backend.setMaintenance(null);
        // With maintenance cleared, the same tap on Enter succeeds and goes to MainActivity with
        // status "2".
        tap(enter);
        assertEquals(MainActivity.class.getName(), screenOf(nextStarted()));
        assertEquals("2", UserSession.getUserStatus());

        UserInfoData me = userDetails();
        assertEquals("Cat", me.getNickname());
        // The saved head_portrait is the uploaded file's name. Fetching it under /uploads/ must
        // return the same bytes, which shows that the nickname submit carried the uploaded avatar.
        try (InputStream in = new URL(backend.baseUrl() + "/uploads/" + me.getHead_portrait()).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }
}
