/*
 * Unit checks, run under Robolectric, for four pieces of the app. They cover how request headers
 * are signed, when response beans count as OK or as carrying data, how the event bus delivers
 * posts, and how session and settings values read back. Each test builds its objects directly or
 * calls the app's static helpers and asserts on what comes back.
 */
package com.ixvador.lookingfor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ixvador.lookingfor.bean.data.ConfigData;
import com.ixvador.lookingfor.bean.data.LoginData;
import com.ixvador.lookingfor.bean.data.UserInfoData;
import com.ixvador.lookingfor.bean.response.ConfigResponse;
import com.ixvador.lookingfor.bean.response.FriendsResponse;
import com.ixvador.lookingfor.bean.response.LoginResponse;
import com.ixvador.lookingfor.bean.response.UserInfoResponse;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.network.RequestHelper;
import com.ixvador.lookingfor.util.SignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void headersAreSignedOverEveryField() {
        // createHeaders supplies X-time and X-devicenumber, and the expected signature below is
        // rebuilt from them. The regex demands a zero-padded form such as 2000-01-01 00:00:00.
        Map<String, String> headers = RequestHelper.createHeaders();
        assertTrue(headers.get("X-time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The signed string joins fixed values and the two generated headers with '&' in a fixed
        // order, between X-start and X-end markers, with the secret both before and after them.
        // Reordering or dropping any part on either side changes the sign, and the next assertion
        // fails.
        String expected = SignUtils.sign("X-start&APP_SECRET_PLACEHOLDER&1&xunta&android&vivo&" + headers.get("X-time")
                + "&" + headers.get("X-devicenumber") + "&APP_SECRET_PLACEHOLDER&X-end");
        assertEquals(expected, headers.get("X-sign"));
        // The fixed 32-character length and a pinned lowercase digest for a known input together
        // guard both the algorithm and its hex encoding.
        assertEquals(32, expected.length());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("abc"));

        // createSignature recomputes from whatever map it is given, so changing a single signed
        // field such as the time must move the result.
        headers.put("X-time", "2000-01-01 00:00:00");
        assertNotEquals(expected, RequestHelper.createSignature(headers));
        // The time is refreshed from a new header set, so the next comparison differs from fresh
        // headers mainly in X-source. That shows X-source is part of what is signed.
        headers.put("X-time", RequestHelper.createHeaders().get("X-time"));
        headers.put("X-source", "other");
        assertNotEquals(RequestHelper.createHeaders().get("X-sign"), RequestHelper.createSignature(headers));
    }

    @Test
    public void responsesAreOkOnlyWithBothCodesAndCountDataByTheirOwnRule() {
        // A code of 1 alone is not enough: extcode 0 fails isOK, and extcode 1 passes it.
        LoginResponse login = new LoginResponse();
        login.setCode(1);
        login.setExtcode(0);
        assertFalse(login.isOK());
        login.setExtcode(1);
        assertTrue(login.isOK());
        // Login hasData looks inside the data object. An empty LoginData counts as no data until a
        // token is set.
        assertFalse(login.hasData());
        login.setData(new LoginData());
        assertFalse(login.hasData());
        login.getData().setToken("t");
        assertTrue(login.hasData());

        FriendsResponse friends = new FriendsResponse();
        // For the friends list, both a null list and an empty list count as no data.
        assertFalse(friends.hasData());
        friends.setData(new ArrayList<>());
        assertFalse(friends.hasData());

        UserInfoResponse user = new UserInfoResponse();
        user.setData(new UserInfoData());
        // User info whose identity is an empty string counts as no data.
        user.getData().setIdentity("");
        assertFalse(user.hasData());

        ConfigResponse config = new ConfigResponse();
        config.setData(new ConfigData());
        // Config data counts only once the upload domain is non-empty.
        config.getData().setUpload_domain("");
        assertFalse(config.hasData());
        config.getData().setUpload_domain("http://h/");
        assertTrue(config.hasData());
    }

    @Test
    public void eventBusDeliversOnlyToCurrentSubscribers() {
        List<Object> early = new ArrayList<>();
        List<Object> late = new ArrayList<>();
        // Only observers subscribed at post time receive a post. The later subscriber gets nothing
        // of "one", so past events are not replayed.
        Disposable first = EventBus.getInstance().getSubject().subscribe(early::add);
        EventBus.getInstance().post("one");
        Disposable second = EventBus.getInstance().getSubject().subscribe(late::add);
        assertEquals(1, early.size());
        assertTrue(late.isEmpty());
        // Both subscriptions are disposed so they do not stay attached to the shared singleton
        // after the test.
        first.dispose();
        second.dispose();
    }

    @Test
    public void sessionAndSettingsSurviveANewInstance() {
        // This needs no token to be stored when the test starts.
        assertFalse(UserSession.isLoggedIn());
        UserSession.saveToken("abc");
        UserSession.saveUserStatus("2");
        // The value is written through the Robolectric application and read through
        // IApplication.getInstance(), so both entry points must reach the same store.
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).put(ConfigKeys.UPLOAD_DOMAIN, "http://h/");
        assertEquals("abc", UserSession.getToken());
        assertEquals("2", UserSession.getUserStatus());
        assertTrue(UserSession.isLoggedIn());
        assertEquals("http://h/", AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN));
        // clearLogin drops the token and resets the user status to an empty string, not to null.
        UserSession.clearLogin();
        assertFalse(UserSession.isLoggedIn());
        assertEquals("", UserSession.getUserStatus());
    }
}
