/*
 * Drives the app's request and presenter classes against the backend, one feature area per test,
 * and checks what each callback receives. Each call gets a Views proxy of its view interface, and
 * views.await waits for the named callback, or for onError, and returns its argument. Data is set
 * up through backend helpers. Users are switched by saving another token in UserSession, which
 * later calls then act as.
 */
package com.ixvador.lookingfor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvador.lookingfor.api.ConfigPresenter;
import com.ixvador.lookingfor.api.FriendApplyRequest;
import com.ixvador.lookingfor.api.FriendDetailRequest;
import com.ixvador.lookingfor.api.FriendLocationRequest;
import com.ixvador.lookingfor.api.FriendsRequest;
import com.ixvador.lookingfor.api.IdentityRequest;
import com.ixvador.lookingfor.api.ImageUploadPresenter;
import com.ixvador.lookingfor.api.LoginRequest;
import com.ixvador.lookingfor.api.WarningPresenter;
import com.ixvador.lookingfor.api.ProfilePresenter;
import com.ixvador.lookingfor.api.ProfileRequest;
import com.ixvador.lookingfor.api.SosContactRequest;
import com.ixvador.lookingfor.api.SystemMsgRequest;
import com.ixvador.lookingfor.api.TrackPresenter;
import com.ixvador.lookingfor.api.UnreadMsgPresenter;
import com.ixvador.lookingfor.api.UserInfoPresenter;
import com.ixvador.lookingfor.api.VipOrderPresenter;
import com.ixvador.lookingfor.api.view.ApplyMsgView;
import com.ixvador.lookingfor.api.view.AvatarUploadView;
import com.ixvador.lookingfor.api.view.BlankResultView;
import com.ixvador.lookingfor.api.view.ChangeNameView;
import com.ixvador.lookingfor.api.view.FriendListView;
import com.ixvador.lookingfor.api.view.FriendLocationView;
import com.ixvador.lookingfor.api.view.FriendView;
import com.ixvador.lookingfor.api.view.WarningView;
import com.ixvador.lookingfor.api.view.MsgView;
import com.ixvador.lookingfor.api.view.PolicyView;
import com.ixvador.lookingfor.api.view.ProfileUpdateView;
import com.ixvador.lookingfor.api.view.RegisterView;
import com.ixvador.lookingfor.api.view.SplashView;
import com.ixvador.lookingfor.api.view.SystemMsgView;
import com.ixvador.lookingfor.api.view.TrackView;
import com.ixvador.lookingfor.api.view.UserInfoView;
import com.ixvador.lookingfor.api.view.VipOrderView;
import com.ixvador.lookingfor.bean.data.FriendsData;
import com.ixvador.lookingfor.bean.data.SystemMsgData;
import com.ixvador.lookingfor.bean.response.AlPayOrderResponse;
import com.ixvador.lookingfor.bean.response.ApplyMsgResponse;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.ConfigResponse;
import com.ixvador.lookingfor.bean.response.FriendResponse;
import com.ixvador.lookingfor.bean.response.FriendsResponse;
import com.ixvador.lookingfor.bean.response.ImgResponse;
import com.ixvador.lookingfor.bean.response.LoginResponse;
import com.ixvador.lookingfor.bean.response.MsgDetailResponse;
import com.ixvador.lookingfor.bean.response.PayTypeResponse;
import com.ixvador.lookingfor.bean.response.PolicyResponse;
import com.ixvador.lookingfor.bean.response.SOSContactResponse;
import com.ixvador.lookingfor.bean.response.SystemMsgResponse;
import com.ixvador.lookingfor.bean.response.TrackResponse;
import com.ixvador.lookingfor.bean.response.UnreadMsgResponse;
import com.ixvador.lookingfor.bean.response.UserInfoResponse;
import com.ixvador.lookingfor.bean.response.VipSetmealResponse;
import com.ixvador.lookingfor.bean.response.WxPayOrderResponse;
import com.ixvador.lookingfor.bean.data.FrConfigDetailResponse;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.ui.activity.LoginActivity;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PresenterTest extends AppTest {

    /**
     * One recorder per test. It keeps only the latest value per callback name, so each result must
     * be awaited before the same callback fires again.
     */
    private final Views views = new Views();

    @Test
    public void loginCodeFlowTellsNewFromReturningUsers() {
        LoginRequest login = new LoginRequest(views.of(ProfileUpdateView.class));
        login.sendLoginCode("13800000001");
        assertTrue(views.<BlankResponse>await("onSendCodeResponse").isOK());
        // lastCode reads the code the backend issued for that number; it must be six characters
        // long.
        String code = backend.lastCode("13800000001");
        assertEquals(6, code.length());

        // The wrong code is whichever of 000000 and 111111 differs from the real one, so it stays
        // wrong even when the issued code is 000000.
        login.login("13800000001", code.equals("000000") ? "111111" : "000000");
        assertFalse(views.<LoginResponse>await("onLoginResponse").isOK());
        login.login("13800000001", code);
        LoginResponse first = views.await("onLoginResponse");
        assertTrue(first.hasData());
        // is_new_user is 1 for a number without a profile. After updateProfile sets an avatar and
        // a name, a fresh code logs the same number in with 2.
        assertEquals(1, first.getData().getIs_new_user());
        login.login("13800000001", code);
        assertFalse("a code is used once", views.<LoginResponse>await("onLoginResponse").isOK());

        // The first login's token is stored so the profile update runs as that user.
        UserSession.saveToken(first.getData().getToken());
        new ProfilePresenter(views.of(RegisterView.class)).updateProfile("a.jpg", "Ann");
        assertTrue(views.<BlankResponse>await("onRegisterUpdated").isOK());
        login.sendLoginCode("13800000001");
        views.await("onSendCodeResponse");
        login.login("13800000001", backend.lastCode("13800000001"));
        assertEquals(2, views.<LoginResponse>await("onLoginResponse").getData().getIs_new_user());
    }

    @Test
    public void unknownTokenClearsTheSessionAndOpensLogin() {
        // A token the backend does not know makes loadUserInfo end the session and start
        // LoginActivity, instead of calling onUserInfo.
        UserSession.saveToken("no-such-token");
        new UserInfoPresenter(views.of(UserInfoView.class)).loadUserInfo();
        waitFor("session cleared", () -> !UserSession.isLoggedIn());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // views.last is read directly because a callback that never comes cannot be awaited.
        assertFalse(views.last.containsKey("onUserInfo"));
    }

    @Test
    public void badSignatureIsRefused() throws Exception {
        // SignedCall flips the first character of a valid X-sign and blocks on the config
        // endpoint. The refusal must arrive as a response with a message rather than as a thrown
        // error.
        ConfigResponse answer = new com.ixvador.lookingfor.base.SignedCall().configWithBadSign();
        assertFalse(answer.isOK());
        assertTrue(answer.getMsg().length() > 0);
    }

    @Test
    public void friendCallsReachTheirEndpoints() {
        logIn("13800000002", "Bob");
        String ann = backend.registerUser("13800000003", "Ann");
        FriendsRequest friends = new FriendsRequest(views.of(FriendListView.class));
        // Adding a friend by phone number must push to that user: the first recorded push's alias
        // equals Ann's identity.
        friends.addFriend("Annie", "13800000003");
        assertTrue(views.<BlankResponse>await("onAddContactResult").isOK());
        assertEquals(backend.identityOf("13800000003"), JPushInterface.getPushes().get(0).alias);

        // Bob's token is kept so the test can act as Ann and then switch back.
        String bob = UserSession.getToken();
        UserSession.saveToken(ann);
        new SystemMsgRequest(views.of(MsgView.class)).loadApplyMessages();
        ApplyMsgResponse applies = views.await("onApplyMsgLoaded");
        // Ann's first apply message carries Bob's phone number, and its id is accepted by passing
        // true.
        assertEquals("13800000002", applies.getData().get(0).getPhone());
        new FriendApplyRequest(views.of(ApplyMsgView.class)).handleFriendApply(applies.getData().get(0).getId(), true);
        assertTrue(views.<BlankResponse>await("onFriendApplyHandled").isOK());

        UserSession.saveToken(bob);
        friends.loadFriends();
        FriendsResponse list = views.await("onFriendsLoaded");
        // The list starts with the caller's own entry, where is_oneself is 1, so the accepted Ann
        // is at index 1.
        assertEquals(1, list.getData().get(0).getIs_oneself());
        FriendsData annEntry = list.getData().get(1);
        assertEquals("13800000003", annEntry.getPhone());
        int annId = annEntry.getUser_id();

        // The nickname call takes the user id as a string, while the detail call takes it as an
        // int. The detail must return the nickname just set.
        new ProfileRequest(views.of(ChangeNameView.class)).updateFriendNickname(String.valueOf(annId), "Sis");
        assertTrue(views.<BlankResponse>await("onSuccess").isOK());
        new FriendDetailRequest(views.of(SystemMsgView.class)).loadFriendDetail(annId);
        assertEquals("Sis", views.<FriendResponse>await("onFriendLoaded").getData().getFriend_nickname());

        FriendLocationRequest location = new FriendLocationRequest(views.of(FriendLocationView.class));
        // After updateLocationShare with every flag set to "0", loadFriendConfig must report
        // is_share_position as "0".
        location.updateLocationShare(annId, "0", "0", "0");
        assertTrue(views.<BlankResponse>await("onLocationShareUpdated").isOK());
        location.loadFriendConfig(annId);
        assertEquals("0", views.<FrConfigDetailResponse>await("onFriendConfig").getData().getIs_share_position());

        new ProfilePresenter(views.of(RegisterView.class)).deleteFriend(String.valueOf(annId));
        assertTrue(views.<BlankResponse>await("onDeleteFriend").isOK());
        friends.loadFriends();
        // With Ann deleted, only the caller's own entry is left, so the size is 1.
        assertEquals(1, views.<FriendsResponse>await("onFriendsLoaded").getData().size());
    }

    @Test
    public void emergencyContactAndSosCallsReachTheirEndpoints() {
        logIn("13800000004", "Cat");
        backend.registerUser("13800000005", "Dan");
        // Add, update and delete all report through onOperationResult, so each one is awaited
        // right after its call, before the next can overwrite it.
        SosContactRequest sos = new SosContactRequest(views.of(BlankResultView.class));
        sos.addSosContact("Dan", "13800000005");
        assertTrue(views.<BlankResponse>await("onOperationResult").isOK());
        sos.loadSosContacts();
        SOSContactResponse contacts = views.await("onContactsLoaded");
        assertEquals("Dan", contacts.getData().get(0).getNickname());
        // The contact is updated by the id from the loaded list, but later deleted by phone
        // number.
        sos.updateSosContact(contacts.getData().get(0).getId(), "Danny", "13800000005");
        assertTrue(views.<BlankResponse>await("onOperationResult").isOK());

        new WarningPresenter(views.of(WarningView.class)).sendWarning();
        assertTrue(views.<BlankResponse>await("onActionResponse").isOK());
        // sendWarning must push to the emergency contact; the alias of the first recorded push is
        // Dan's identity.
        assertEquals(backend.identityOf("13800000005"), JPushInterface.getPushes().get(0).alias);

        sos.deleteSosContact("13800000005");
        assertTrue(views.<BlankResponse>await("onOperationResult").isOK());
        sos.loadSosContacts();
        // With its only contact deleted, the reloaded list has no data.
        assertFalse(views.<SOSContactResponse>await("onContactsLoaded").hasData());
    }

    @Test
    public void messageCallsReachTheirEndpoints() {
        logIn("13800000006", "Eve");
        // addAnnouncement returns the new message id. The list item echoes it as the string
        // message_id, which is passed to loadMsgDetail along with the item's own getId.
        int id = backend.addAnnouncement("Hello", "short", "<p>long</p>", 3, "");
        new UnreadMsgPresenter(views.of(FriendView.class)).loadUnreadMsg();
        // The single announcement gives a system unread count of 1.
        assertEquals(1, views.<UnreadMsgResponse>await("onUnreadMsgLoaded").getData().getSystem_count());
        SystemMsgRequest messages = new SystemMsgRequest(views.of(MsgView.class));
        messages.loadSystemMessages();
        SystemMsgData message = views.<SystemMsgResponse>await("onSystemMsgLoaded").getData().get(0);
        assertEquals("Hello", message.getMessage_title());
        messages.loadMsgDetail(message.getId(), message.getMessage_id());
        // The detail returns the long HTML content, not the short text.
        assertEquals("<p>long</p>", views.<MsgDetailResponse>await("onMsgDetailLoaded").getData().getContent());
        assertEquals(String.valueOf(id), message.getMessage_id());
    }

    @Test
    public void trackCallReturnsTheSegmentsInTheWindow() {
        logIn("13800000007", "Fay");
        // All three positions, at times 1000, 1600 and 9000, fall in the 900 to 9500 window. The
        // result puts A and B, 600 apart, in one segment and C, 7400 after B, in a second, so
        // there are two segments of sizes 2 and 1.
        backend.addPosition("13800000007", 30.0, 120.0, 1000, "A");
        backend.addPosition("13800000007", 30.1, 120.1, 1600, "B");
        backend.addPosition("13800000007", 30.2, 120.2, 9000, "C");
        new FriendsRequest(views.of(FriendListView.class)).loadFriends();
        // The caller's own user id comes from the first friends entry, because loadFriendTrack
        // takes a user id.
        int me = views.<FriendsResponse>await("onFriendsLoaded").getData().get(0).getUser_id();
        new TrackPresenter(views.of(TrackView.class)).loadFriendTrack(me, "900", "9500");
        TrackResponse track = views.await("onTrackResult");
        assertEquals(2, track.getData().getPosition().size());
        assertEquals(2, track.getData().getPosition().get(0).size());
        assertEquals("C", track.getData().getPosition().get(1).get(0).getName());
    }

    @Test
    public void vipUploadPolicyAndConfigCallsReachTheirEndpoints() throws Exception {
        logIn("13800000008", "Gus");
        backend.addVipSetmeal("Month", "30.00", 30);
        // Pay types are added in order. Their numbers, 4 and 5, are passed again as the last
        // argument of buyVipSetmeal and choose the callback: 4 gives a WeChat order, 5 an Alipay
        // order string containing out_trade_no=.
        backend.addPayType("WeChat", 4);
        backend.addPayType("Alipay", 5);
        VipOrderPresenter vip = new VipOrderPresenter(views.of(VipOrderView.class));
        vip.loadSetmealList();
        int plan = views.<VipSetmealResponse>await("onSetmealLoaded").getData().get(0).getId();
        vip.loadPayTypes();
        PayTypeResponse types = views.await("onPayTypesLoaded");
        vip.buyVipSetmeal(plan, types.getData().get(0).getId(), 4);
        assertTrue(views.<WxPayOrderResponse>await("onWxPayOrderLoaded").hasData());
        vip.buyVipSetmeal(plan, types.getData().get(1).getId(), 5);
        assertTrue(views.<AlPayOrderResponse>await("onAliPayOrderLoaded").getData().contains("out_trade_no="));
        new UserInfoPresenter(views.of(UserInfoView.class)).loadUserInfo();
        // Placing orders alone leaves getVip at 0.
        assertEquals(0, views.<UserInfoResponse>await("onUserInfo").getData().getVip());

        File image = File.createTempFile("avatar", ".jpg");
        // Only returned data is checked after the upload, so three arbitrary bytes serve as the
        // image.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        new ImageUploadPresenter(views.of(AvatarUploadView.class)).uploadImage(image);
        assertTrue(views.<ImgResponse>await("onAvatarUploaded").hasData());

        new IdentityRequest(views.of(PolicyView.class)).loadPolicy("hyfwxy");
        assertTrue(views.<PolicyResponse>await("onPolicyLoaded").hasData());
        new ConfigPresenter(views.of(SplashView.class)).loadConfig();
        // The upload domain in the config must begin with the backend's base URL.
        assertTrue(views.<ConfigResponse>await("onConfigResponse").getData().getUpload_domain().startsWith(backend.baseUrl()));
    }
}
