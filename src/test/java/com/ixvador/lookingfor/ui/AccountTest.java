/*
 * Screen tests of the account pages. Each test builds activities with Robolectric, types into
 * fields, taps views and follows started intents, then checks texts, toasts, result codes and what
 * the backend recorded. next and startedNone consume the queue of started intents. open shows the
 * main screen with its header loaded and then opens one settings row. loginWith runs the code
 * login and returns the intent it starts.
 */
package com.ixvador.lookingfor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.lookingfor.AppTest;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.bean.data.UserInfoData;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.ui.activity.LoginActivity;
import com.ixvador.lookingfor.ui.activity.MainActivity;
import com.ixvador.lookingfor.ui.activity.RegisteredActivity;
import com.ixvador.lookingfor.ui.activity.SplashActivity;
import com.ixvador.lookingfor.ui.activity.mine.ChangeMoibleActivity;
import com.ixvador.lookingfor.ui.activity.mine.ChangeNameActivity;
import com.ixvador.lookingfor.ui.activity.mine.ChangeNewActivity;
import com.ixvador.lookingfor.ui.activity.mine.FeedbackActivity;
import com.ixvador.lookingfor.ui.activity.mine.SettingActivity;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    /** The next started screen of that class, past others started on the way (permission requests). */
    private static Intent next(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        // Each check pops one started intent, so intents for other classes are thrown away until
        // one targets the expected class.
        waitFor(expected.getSimpleName(), () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && expected.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    private static boolean startedNone(Class<? extends Activity> screen) {
        // Pops intents until the queue is empty or one targets the screen. On a match it returns
        // false and leaves any later intents queued.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                return false;
            }
        }
        return true;
    }

    /** A tap on the view with that id. */
    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps and answers the toast the tap leads to. */
    private static String tapForToast(Activity a, int id) {
        // The count is read before the tap, so a toast already shown with the same text is not
        // taken as the answer.
        int shown = ShadowToast.shownToastCount();
        tap(a, id);
        waitFor("a toast", () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Main screen with the Mine header filled, then its settings row. */
    private <T extends Activity> T open(Class<T> screen, int row, Activity[] main) {
        // the backend answers once the screen is laid out, as a network slower than a frame does
        synchronized (backend) {
            main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // The settings row is clicked only once the header shows a name, so the screen it opens
        // receives loaded user data.
        waitFor("Mine header", () -> text(main[0], R.id.tv_name).length() > 0);
        main[0].findViewById(row).performClick();
        // setup brings the built screen up to resumed.
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    /** Logs in on the login screen; answers the screen it opens. */
    private Intent loginWith(String phone) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_moible, phone);
        assertEquals("验证码已发送", tapForToast(login, R.id.btn_verify));
        // The code typed is the one the backend issued after the send toast.
        type(login, R.id.edit_verify, backend.lastCode(phone));
        tap(login, R.id.btn_login);
        Intent[] next = new Intent[1];
        // Whichever screen login starts is returned; callers tell RegisteredActivity from
        // MainActivity by its class name.
        waitFor("screen after login", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    @Test
    public void nicknameChangeShowsOnSettingAndNextHeader() {
        logIn("13700000001", "Ann");
        Activity[] main = new Activity[1];
        SettingActivity setting = open(SettingActivity.class, R.id.ll_setting, main);
        assertEquals("Ann", text(main[0], R.id.tv_name));
        assertEquals("Ann", text(setting, R.id.tv_name));
        // The phone is masked as the first three digits, two spaces, ***, two spaces and the last
        // two digits, so 13700000001 becomes "137  ***  01".
        assertEquals("137  ***  01", text(setting, R.id.tv_moible));

        tap(setting, R.id.ll_name);
        Intent toName = next(ChangeNameActivity.class);
        Activity change = Robolectric.buildActivity(ChangeNameActivity.class, toName).setup().get();
        // The current name shows as the field's hint, not as its text.
        assertEquals("Ann", ((EditText) change.findViewById(R.id.edit_name)).getHint().toString());
        type(change, R.id.edit_name, "Annie");
        change.findViewById(R.id.right_text).performClick();
        waitFor("name saved", change::isFinishing);
        assertEquals("昵称已修改", ShadowToast.getTextOfLatestToast());
        // Saving finishes the change screen with result code 147. Settings updates only when that
        // result is handed over with receiveResult, since Robolectric does not deliver results
        // between built activities.
        assertEquals(147, shadowOf(change).getResultCode());
        shadowOf(setting).receiveResult(toName, 147, shadowOf(change).getResultIntent());
        assertEquals("Annie", text(setting, R.id.tv_name));

        setting.findViewById(R.id.right_text).performClick();
        assertTrue("complete without a new avatar closes", setting.isFinishing());
        // open rebuilds the main screen, so "Annie" in its header comes from a fresh load.
        open(SettingActivity.class, R.id.ll_setting, main);
        assertEquals("Annie", text(main[0], R.id.tv_name));
    }

    @Test
    public void phoneChangeNeedsTheNewNumbersCode() {
        logIn("13700000002", "Bob");
        // This number is registered first, so the new-number step can refuse it as already taken.
        backend.registerUser("13700000009", "Taken");
        Activity[] main = new Activity[1];
        SettingActivity setting = open(SettingActivity.class, R.id.ll_setting, main);
        tap(setting, R.id.ll_moible);
        Activity current = Robolectric.buildActivity(ChangeMoibleActivity.class, next(ChangeMoibleActivity.class)).setup().get();
        // Confirm starts disabled. Once a number is typed, tapping it sends a code to the current
        // number, starts ChangeNewActivity and finishes the first screen.
        assertFalse(current.findViewById(R.id.btn_confirm).isEnabled());
        type(current, R.id.edit_moible, "13700000002");
        assertEquals("验证码已发送", tapForToast(current, R.id.btn_confirm));
        Activity fresh = Robolectric.buildActivity(ChangeNewActivity.class, next(ChangeNewActivity.class)).setup().get();
        assertTrue(current.isFinishing());
        assertNotNull(backend.lastCode("13700000002"));

        type(fresh, R.id.edit_moible, "1370000");
        // A seven-digit number is refused. The taken number is refused without any code being
        // issued, so lastCode stays null.
        assertEquals("请输入正确的手机号", tapForToast(fresh, R.id.btn_verify));
        type(fresh, R.id.edit_moible, "13700000009");
        assertEquals("该手机号已注册", tapForToast(fresh, R.id.btn_verify));
        assertNull(backend.lastCode("13700000009"));

        type(fresh, R.id.edit_moible, "13700000003");
        tap(fresh, R.id.btn_verify);
        // After a send, the button shows 60s or 61s, depending on when it is read, and stays
        // disabled.
        waitFor("60 s countdown", () -> text(fresh, R.id.btn_verify).matches("6[01]s"));
        assertFalse(fresh.findViewById(R.id.btn_verify).isEnabled());
        String code = backend.lastCode("13700000003");
        type(fresh, R.id.edit_verify, code.equals("000000") ? "111111" : "000000");
        // A wrong code must neither change the number nor start MainActivity.
        assertEquals("验证码错误或已失效", tapForToast(fresh, R.id.btn_confirm));
        assertTrue(startedNone(MainActivity.class));
        type(fresh, R.id.edit_verify, code);
        assertEquals("手机号已修改", tapForToast(fresh, R.id.btn_confirm));
        next(MainActivity.class);
        // Advancing the main looper by 61 seconds ends the countdown, so the button is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(fresh.findViewById(R.id.btn_verify).isEnabled());

        UserSession.clearLogin();
        // After logout the old number logs in as unregistered and reaches RegisteredActivity,
        // while the new number reaches MainActivity.
        assertEquals(RegisteredActivity.class.getName(), loginWith("13700000002").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), loginWith("13700000003").getComponent().getClassName());
    }

    @Test
    public void logoutResetsMineAndReturnsToLogin() {
        logIn("13700000004", "Cat");
        Activity[] main = new Activity[1];
        SettingActivity setting = open(SettingActivity.class, R.id.ll_setting, main);
        RecyclerView list = main[0].findViewById(R.id.rv_friend);
        // The friends list holds one entry before logout and none after it.
        waitFor("friends list", () -> list.getAdapter().getItemCount() == 1);
        tap(setting, R.id.btn_logout);
        // Logout finishes settings, clears the session and the header name, empties the list, and
        // starts LoginActivity.
        waitFor("logged out", setting::isFinishing);
        assertFalse(UserSession.isLoggedIn());
        assertEquals("", text(main[0], R.id.tv_name));
        next(LoginActivity.class);
        assertEquals(0, list.getAdapter().getItemCount());

        // A fresh SplashActivity then goes straight to LoginActivity because no one is logged in.
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(LoginActivity.class);
    }

    @Test
    public void feedbackIsCountedSentTrimmedAndBlankRefused() {
        logIn("13700000005", "Dan");
        Activity[] main = new Activity[1];
        FeedbackActivity feedback = open(FeedbackActivity.class, R.id.ll_feedback, main);
        type(feedback, R.id.edit_content, "   ");
        // The counter counts raw characters, spaces included: three spaces give 3/200 and "  Map
        // is slow " gives 14/200. Blank text is still refused, and the stored feedback is trimmed
        // and prefixed with the phone number.
        assertEquals("3/200", text(feedback, R.id.tv_amount));
        assertEquals("请输入反馈内容", tapForToast(feedback, R.id.btn_confirm));
        type(feedback, R.id.edit_content, "  Map is slow ");
        assertEquals("14/200", text(feedback, R.id.tv_amount));
        assertEquals("感谢您的反馈", tapForToast(feedback, R.id.btn_confirm));
        assertTrue(feedback.isFinishing());
        assertEquals(List.of("13700000005: Map is slow"), backend.feedbacks());
    }

    @Test
    public void expiredTokenLeadsToLogin() {
        String token = logIn("13700000006", "Eve");
        Activity[] main = new Activity[1];
        FeedbackActivity feedback = open(FeedbackActivity.class, R.id.ll_feedback, main);
        // The backend forgets the token while the screen is open. Sending then clears the session
        // and starts LoginActivity, and no feedback is stored.
        backend.forgetToken(token);
        type(feedback, R.id.edit_content, "hello");
        tap(feedback, R.id.btn_confirm);
        waitFor("session cleared", () -> !UserSession.isLoggedIn());
        next(LoginActivity.class);
        assertTrue(backend.feedbacks().isEmpty());
    }

    @Test
    public void avatarNeedsTheCameraThenUploadsAndSavesOnComplete() throws Exception {
        logIn("13700000007", "Fay");
        Activity[] main = new Activity[1];
        SettingActivity setting = open(SettingActivity.class, R.id.ll_setting, main);
        tap(setting, R.id.ll_avatar);
        // The first tap asks for a permission; answering it as denied leads to a toast once the
        // main looper has run.
        ShadowActivity.PermissionsRequest asked = shadowOf(setting).getLastRequestedPermission();
        setting.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("需要相机权限才能设置头像", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PictureSelectionConfig.destroy(); // as a picker closed earlier leaves it: without an image engine
        tap(setting, R.id.ll_avatar);
        Intent picker = next(PictureSelectorActivity.class);
        // An 8x8 PNG in the cache dir stands as the picked file. It is handed back to settings as
        // a LocalMedia in the picker's result extra, which starts the upload.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(image.getPath());
        int shown = ShadowToast.shownToastCount();
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(picked))));
        waitFor("upload", () -> ShadowToast.shownToastCount() > shown);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Complete after an upload saves the avatar and finishes settings.
        assertEquals("头像已修改", tapForToast(setting, R.id.right_text));
        assertTrue(setting.isFinishing());

        UserInfoData[] header = new UserInfoData[1];
        // The header may reload some time after settings closes. Each check clicks the settings
        // row again and reads the userinfo extra, until head_portrait ends in .png.
        waitFor("header reloaded", () -> {
            main[0].findViewById(R.id.ll_setting).performClick();
            header[0] = (UserInfoData) next(SettingActivity.class).getSerializableExtra("userinfo");
            return header[0].getHead_portrait() != null && header[0].getHead_portrait().endsWith(".png");
        });
    }
}
