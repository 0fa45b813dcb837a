package com.ixvador.lookingfor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvador.lookingfor.AppTest;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.Views;
import com.ixvador.lookingfor.api.FriendApplyRequest;
import com.ixvador.lookingfor.api.FriendsRequest;
import com.ixvador.lookingfor.api.SystemMsgRequest;
import com.ixvador.lookingfor.api.view.ApplyMsgView;
import com.ixvador.lookingfor.api.view.MsgView;
import com.ixvador.lookingfor.bean.data.FriendsData;
import com.ixvador.lookingfor.bean.response.ApplyMsgResponse;
import com.ixvador.lookingfor.api.WarningPresenter;
import com.ixvador.lookingfor.api.SosContactRequest;
import com.ixvador.lookingfor.api.view.BlankResultView;
import com.ixvador.lookingfor.api.view.FriendListView;
import com.ixvador.lookingfor.api.view.WarningView;
import com.ixvador.lookingfor.custview.dialog.SOSDialog;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.FriendsResponse;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.ui.activity.MainActivity;
import com.ixvador.lookingfor.ui.activity.MessageCenterActivity;
import com.ixvador.lookingfor.ui.activity.MessageDetailActivity;
import com.ixvador.lookingfor.ui.activity.RequestActivity;
import com.ixvador.lookingfor.ui.activity.friend.DetailsActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Message flows between several registered users: friend-request popups, SOS push dialogs, and the
 * message center's lists and unread markers. Each user's calls go out under that user's token in
 * UserSession.
 */
public class MessageTest extends AppTest {

    private final Views views = new Views();

    /**
     * getNextStartedActivity takes the intent off the queue, so each call returns a different
     * screen. The one-element array carries the value out of the lambda.
     */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the main screen for the session's user; it sets this device's push alias. */
    private MainActivity openMain() {
        List<String> posted = new ArrayList<>();
        // Subscribes before the screen is built so the userInfo event cannot be posted before
        // anyone is listening.
        Disposable watch = EventBus.getInstance().getSubject().subscribe(o -> posted.add(((EventData) o).getKey()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("user info", () -> posted.contains(EventNames.userInfo));
        // Disposed so this listener does not keep collecting events for the rest of the test.
        watch.dispose();
        // Drains every queued start so a later nextStarted sees only the screens the test itself
        // causes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the permission request of the main screen
        }
        return main;
    }

    /** The other user, signed in through its own token, asks this app's user to be friends. */
    private void requestFriendship(String token, String phone) {
        // The request goes out under whatever token UserSession holds, so the other user's token
        // is swapped in and this user's is put back afterwards.
        String mine = UserSession.getToken();
        UserSession.saveToken(token);
        new FriendsRequest(views.of(FriendListView.class)).addFriend("Ann", phone);
        BlankResponse response = views.await("onAddContactResult");
        assertTrue(response.getMsg(), response.isOK());
        UserSession.saveToken(mine);
    }

    /** The other user keeps this app's user as an emergency contact and sends an SOS. */
    private void sendSos(String token, String contactPhone) {
        String mine = UserSession.getToken();
        UserSession.saveToken(token);
        new SosContactRequest(views.of(BlankResultView.class)).addSosContact("Ann", contactPhone);
        BlankResponse added = views.await("onOperationResult");
        new WarningPresenter(views.of(WarningView.class)).sendWarning();
        BlankResponse sent = views.await("onActionResponse");
        // Both messages go into the failure text. Only the send is asserted; the contact add's
        // result only feeds the message.
        assertTrue(added.getMsg() + sent.getMsg(), sent.isOK());
        UserSession.saveToken(mine);
    }

    /** The row of the list that shows {@code text} in the view {@code id}, once it shows. */
    private static View row(RecyclerView list, int id, String text) {
        View[] found = new View[1];
        // Persists across polls, so each poll scrolls one step further.
        int[] position = {0};
        waitFor("row " + text, () -> {
            // brings each row into view in turn
            if (list.getAdapter().getItemCount() > 0) {
                // Cycles through the positions. With 3 items, successive polls scroll to 0, 1, 2,
                // 0, and so on, so a row off screen is eventually bound.
                list.scrollToPosition(position[0]++ % list.getAdapter().getItemCount());
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(id);
                // Matches on contains, so a prefix such as "Bob" also finds "Bob“13900000002”".
                // When several rows match, the last child wins.
                if (view != null && view.getText().toString().contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The friend count as the token's user sees it. The list also holds the user's own entry, so a
     * user with no friends counts 1.
     */
    private int friendCount(String token) {
        String mine = UserSession.getToken();
        UserSession.saveToken(token);
        new FriendsRequest(views.of(FriendListView.class)).loadFriends();
        FriendsResponse response = views.await("onFriendsLoaded");
        UserSession.saveToken(mine);
        return response.getData().size();
    }

    @Test
    public void secondRequestWhileThePopupShowsIsQueued() {
        String bob = backend.registerUser("13900000002", "Bob");
        String cy = backend.registerUser("13900000003", "Cy");
        String ann = logIn("13900000001", "Ann");
        openMain();
        requestFriendship(bob, "13900000001");
        Activity request = Robolectric.buildActivity(RequestActivity.class, nextStarted()).setup().get();
        // Cy's request arrives while Bob's popup is still open.
        requestFriendship(cy, "13900000001");
        TextView name = request.findViewById(R.id.tv_name_rk);
        // No second request screen opens; the open one queues Cy.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(name.getText().toString().contains("Bob"));
        // ignore: no backend call, the queued request shows
        tap(request.findViewById(R.id.btn_ignore_rk));
        assertTrue(name.getText().toString().contains("Cy"));
        assertFalse(request.isFinishing());
        tap(request.findViewById(R.id.btn_accept_rk));
        waitFor("accepted", request::isFinishing);
        // Ann has herself and Cy, 2. Bob was ignored, so he has only himself, 1. Cy has herself
        // and Ann, 2.
        assertEquals(2, friendCount(ann));
        assertEquals(1, friendCount(bob));
        assertEquals(2, friendCount(cy));
    }

    @Test
    public void sosPushShowsTheDialogAndQueuesTheNext() {
        String bob = backend.registerUser("13900000002", "Bob");
        String cy = backend.registerUser("13900000003", "Cy");
        logIn("13900000001", "Ann");
        MainActivity main = openMain();
        sendSos(bob, "13900000001");
        waitFor("SOS dialog", () -> ShadowDialog.getLatestDialog() instanceof SOSDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sos = ShadowDialog.getLatestDialog();
        TextView name = sos.findViewById(R.id.tv_name);
        assertEquals("你的好友Bob向你发出了求助", name.getText().toString());
        // A second SOS while the dialog shows must not replace the name on screen.
        sendSos(cy, "13900000001");
        assertEquals("你的好友Bob向你发出了求助", name.getText().toString());
        tap(sos.findViewById(R.id.tv_close));
        // Closing with an SOS still queued keeps the same dialog open and shows the next one.
        assertTrue(sos.isShowing());
        assertEquals("你的好友Cy向你发出了求助", name.getText().toString());
        tap(sos.findViewById(R.id.tv_confirm));
        // Confirming with the queue empty dismisses it.
        assertFalse(sos.isShowing());
        // with the main screen closed, the push opens it with the SOS
        main.finish();
        sendSos(bob, "13900000001");
        Intent opened = nextStarted();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, opened).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        // The push-opened main screen shows its own dialog, not the one from before.
        assertTrue(second != sos && second.isShowing());
        assertEquals("你的好友Bob向你发出了求助", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void requestsRefusedAndAgreedInTheListAndLeavingRefreshesTheMarker() {
        String bob = backend.registerUser("13900000002", "Bob");
        String cy = backend.registerUser("13900000003", "Cy");
        String ann = logIn("13900000001", "Ann");
        // Requests are made before the main screen opens, so the marker has to come from the
        // loaded counts rather than from a push.
        requestFriendship(bob, "13900000001");
        requestFriendship(cy, "13900000001");
        MainActivity main = openMain();
        View marker = main.findViewById(R.id.marke);
        waitFor("unread marker", () -> marker.getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.iv_message));
        Intent next = nextStarted();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MessageCenterActivity> center = Robolectric.buildActivity(MessageCenterActivity.class, next);
        // The bus subscriptions made while the center sets up. The first one is checked for
        // release on destroy.
        List<Disposable> listening = busSubscriptions(center::setup);
        tap(center.get().findViewById(R.id.layout_application));
        // Tapping the application tab makes page 1 the request list; page 0 is the system list.
        RecyclerView list = (RecyclerView) ((ViewPager) center.get().findViewById(R.id.view_pager)).getChildAt(1);
        tap(row(list, R.id.tvPhone, "Bob“13900000002”").findViewById(R.id.btnRefuse));
        waitFor("refused", () -> "已拒绝".equals(((TextView) row(list, R.id.tvPhone, "Bob").findViewById(R.id.tvStatus)).getText().toString()));
        assertEquals(View.GONE, row(list, R.id.tvPhone, "Bob").findViewById(R.id.btnAgree).getVisibility());
        tap(row(list, R.id.tvPhone, "Cy“13900000003”").findViewById(R.id.btnAgree));
        waitFor("agreed", () -> "已同意".equals(((TextView) row(list, R.id.tvPhone, "Cy").findViewById(R.id.tvStatus)).getText().toString()));
        assertEquals(2, friendCount(ann));
        assertEquals(1, friendCount(bob));
        assertEquals(2, friendCount(cy));
        // The marker stays shown while the center is open; it refreshes only after the center is
        // destroyed.
        assertEquals(View.VISIBLE, marker.getVisibility());
        center.destroy();
        assertTrue(listening.get(0).isDisposed());
        waitFor("marker refreshed", () -> marker.getVisibility() == View.GONE);
    }

    @Test
    public void announcementsOpenAsTextHtmlAndWebPageAndMarkersFollowTheCounts() {
        // The rows are found by title, so the test does not depend on the order in which the three
        // announcements are listed.
        backend.addAnnouncement("Text", "abs1", "plain words", 1, "");
        backend.addAnnouncement("Html", "abs3", "<p>New</p>", 3, "");
        backend.addAnnouncement("Site", "abs2", "", 2, "https://example.com/news");
        logIn("13900000001", "Ann");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        View systemMarker = center.findViewById(R.id.system_maker);
        waitFor("system marker", () -> systemMarker.getVisibility() == View.VISIBLE);
        // No friend requests exist, so only the system marker shows.
        assertEquals(View.GONE, center.findViewById(R.id.application_maker).getVisibility());
        RecyclerView list = (RecyclerView) ((ViewPager) center.findViewById(R.id.view_pager)).getChildAt(0);
        String[] titles = {"Text", "Html", "Site"};
        Activity[] details = new Activity[3];
        for (int i = 0; i < 3; i++) {
            tap(row(list, R.id.tv_message_title, titles[i]).findViewById(R.id.layout));
            // Each tap must start exactly one detail screen, taken off the queue here.
            Intent next = nextStarted();
            assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
            details[i] = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        }
        assertEquals("plain words", ((TextView) details[0].findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, details[0].findViewById(R.id.mWebview).getVisibility());
        WebView html = details[1].findViewById(R.id.mWebview);
        assertEquals("Html", ((TextView) details[1].findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, details[1].findViewById(R.id.tv_content).getVisibility());
        // HTML content is loaded into the web view as data and the text view is hidden.
        assertEquals("<p>New</p>", shadowOf(html).getLastLoadDataWithBaseURL().data);
        WebView page = details[2].findViewById(R.id.mWebview);
        // A linked announcement hides the text layout and loads the URL itself.
        assertEquals(View.GONE, details[2].findViewById(R.id.layout_detail).getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("https://example.com/news", shadowOf(page).getLastLoadedUrl());
        // all read: opening a detail posts noticeMessage, which reloads the counts
        waitFor("system marker hidden", () -> systemMarker.getVisibility() == View.GONE);
    }

    @Test
    public void agreedRequestNoticeOpensTheFriendsDetails() {
        String ann = backend.registerUser("13900000001", "Ann");
        String cy = backend.registerUser("13900000003", "Cy");
        String bob = logIn("13900000002", "Bob");
        requestFriendship(bob, "13900000001");
        requestFriendship(bob, "13900000003");
        // Ann agrees and Cy refuses through the app's presenters, under their sessions
        for (String token : new String[]{ann, cy}) {
            UserSession.saveToken(token);
            new SystemMsgRequest(views.of(MsgView.class)).loadApplyMessages();
            ApplyMsgResponse applies = views.await("onApplyMsgLoaded");
            // Each of Ann and Cy has only Bob's request, so get(0) is it. true agrees for Ann, and
            // false refuses for Cy.
            new FriendApplyRequest(views.of(ApplyMsgView.class)).handleFriendApply(applies.getData().get(0).getId(), token.equals(ann));
            views.await("onFriendApplyHandled");
        }
        // Back to Bob, who sees both notices.
        UserSession.saveToken(bob);
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = (RecyclerView) ((ViewPager) center.findViewById(R.id.view_pager)).getChildAt(0);
        tap(row(list, R.id.tv_content, "Ann（13900000001）同意了你的好友申请").findViewById(R.id.tv_operate_content));
        Intent next = nextStarted();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen takes the friend from the "friend_details" extra.
        assertEquals("13900000001", ((FriendsData) next.getSerializableExtra("friend_details")).getPhone());
        Activity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
        assertEquals("Ann", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());

        // the agreed notice's row, recycled for the refused one, takes no tap
        View agreed = row(list, R.id.tv_content, "同意了你的好友申请");
        int refused = list.getChildAdapterPosition(row(list, R.id.tv_content, "拒绝了你的好友申请"));
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.getChildViewHolder(agreed), refused);
        // performClick returns false only when no click listener ran.
        assertFalse(agreed.findViewById(R.id.tv_operate_content).performClick());
    }

    @Test
    public void pushedRequestPopsUpAndAcceptingMakesFriends() {
        String bob = backend.registerUser("13900000002", "Bob");
        logIn("13900000001", "Ann");
        MainActivity main = openMain();
        requestFriendship(bob, "13900000001");
        Intent popup = nextStarted();
        assertEquals(RequestActivity.class.getName(), popup.getComponent().getClassName());
        ActivityController<RequestActivity> screen = Robolectric.buildActivity(RequestActivity.class, popup);
        List<Disposable> listening = busSubscriptions(screen::setup);
        Activity request = screen.get();
        assertTrue(((TextView) request.findViewById(R.id.tv_name_rk)).getText().toString().contains("Bob"));
        assertTrue(((TextView) request.findViewById(R.id.tv_mobile_rk)).getText().toString().contains("13900000002"));
        tap(request.findViewById(R.id.btn_accept_rk));
        waitFor("accepted", request::isFinishing);
        // Runs the full teardown so the screen's bus subscription is released.
        screen.pause().stop().destroy();
        assertTrue(listening.get(0).isDisposed());
        // the friends list reloads on the deleteFriend event
        row(main.findViewById(R.id.rv_friend), R.id.tvName, "Bob");
        // Bob has himself and Ann.
        assertEquals(2, friendCount(bob));
    }
}
