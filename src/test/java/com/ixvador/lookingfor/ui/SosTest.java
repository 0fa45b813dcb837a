/*
 * Robolectric tests of the SOS contacts: the dialog behind the main screen's SOS button, adding a
 * contact from friends or from the phone's contacts, the limit of three, the contact list page
 * with swipe-to-delete, the edit page, and sending the SOS push. Backend state is set up through
 * the app's own request classes, with Views standing in for their callback interfaces and await
 * blocking until the named callback fires. Started screens are only recorded, so tests either
 * build them from the recorded intent or pass their results to the calling screen with
 * receiveResult. Static helpers are package-visible so that other tests in this package can reuse
 * them.
 */
package com.ixvador.lookingfor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.lookingfor.AppTest;
import com.ixvador.lookingfor.PhoneContacts;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.Views;
import com.ixvador.lookingfor.api.FriendApplyRequest;
import com.ixvador.lookingfor.api.FriendsRequest;
import com.ixvador.lookingfor.api.SosContactRequest;
import com.ixvador.lookingfor.api.SystemMsgRequest;
import com.ixvador.lookingfor.api.view.BlankResultView;
import com.ixvador.lookingfor.bean.data.SOSContactData;
import com.ixvador.lookingfor.bean.response.SOSContactResponse;
import com.ixvador.lookingfor.api.view.ApplyMsgView;
import com.ixvador.lookingfor.api.view.FriendListView;
import com.ixvador.lookingfor.api.view.MsgView;
import com.ixvador.lookingfor.bean.response.ApplyMsgResponse;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.custview.dialog.AddSOSBottomDialog;
import com.ixvador.lookingfor.custview.dialog.AddSOSDialog;
import com.ixvador.lookingfor.ui.activity.MainActivity;
import com.ixvador.lookingfor.ui.activity.SelectFriendActivity;
import com.ixvador.lookingfor.ui.activity.mine.ContactActivity;
import com.ixvador.lookingfor.ui.activity.mine.ContactSettingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The SOS button of the main screen: the contacts dialog, adding from friends or from the phone's
 * contacts, the limit of three, and sending the SOS.
 */
public class SosTest extends AppTest {

    static final String ME = "13900000001";

    @Before
    public void grantAndProvideContacts() {
        Application app = RuntimeEnvironment.getApplication();
        // Location and contacts permissions are granted up front, so that no screen stops at a
        // permission prompt. Dad is the contact that every pick from the phone's contacts returns.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS);
        PhoneContacts.install("Dad", "138 0000 0077");
    }

    /** Logs in as ME with a friend (a registered user) who accepted ME's request. */
    static void befriend(String phone, String nickname) {
        // Sends the request as the logged-in user, switches to the friend's token to accept it,
        // then switches back. The accepting step must run under the friend's token, because the
        // applications are loaded for whoever is logged in.
        Views views = new Views();
        String me = UserSession.getToken();
        String friend = BackendServer.get().registerUser(phone, nickname);
        new FriendsRequest(views.of(FriendListView.class)).addFriend(nickname, phone);
        assertTrue(views.<BlankResponse>await("onAddContactResult").isOK());
        UserSession.saveToken(friend);
        new SystemMsgRequest(views.of(MsgView.class)).loadApplyMessages();
        ApplyMsgResponse applies = views.await("onApplyMsgLoaded");
        // The friend was just registered, so the first application loaded is the one sent a moment
        // ago.
        new FriendApplyRequest(views.of(ApplyMsgView.class)).handleFriendApply(applies.getData().get(0).getId(), true);
        assertTrue(views.<BlankResponse>await("onFriendApplyHandled").isOK());
        UserSession.saveToken(me);
    }

    /** The last dialog of that class shown, once it shows. */
    static <T extends Dialog> T shown(Class<T> type) {
        // The list is rebuilt on every poll, and the last match is returned, so that the newest
        // shown dialog wins when an earlier instance of the same class is still showing. Callers
        // reset ShadowDialog first to drop older dialogs.
        List<T> found = new ArrayList<>();
        waitFor(type.getSimpleName(), () -> {
            found.clear();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found.add(type.cast(d));
                }
            }
            return !found.isEmpty();
        });
        return found.get(found.size() - 1);
    }

    static List<String> rows(RecyclerView list, int textId) {
        // The exact width and a height of at most 2000 let the rows lay out so their text can be
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A deleted row stays a child while it animates out but is flagged as removed.
            // Skipping it gives the rows as the adapter now holds them.
            if (!((RecyclerView.LayoutParams) list.getChildAt(i).getLayoutParams()).isItemRemoved())
                texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static int checkMark(RecyclerView friends, int row) {
        rows(friends, R.id.tvName);
        // The list is laid out first, so that the child at that index exists; the image's source
        // resource then tells checked from unchecked.
        return shadowOf(((ImageView) friends.getChildAt(row).findViewById(R.id.imgSelect)).getDrawable()).getCreatedFromResId();
    }

    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private AddSOSDialog openSos(Activity main) {
        // Dialogs shown earlier are cleared, so that shown returns the dialog opened by this
        // click.
        ShadowDialog.reset();
        main.findViewById(R.id.btn_sos).performClick();
        return shown(AddSOSDialog.class);
    }

    @Test
    public void addFromFriendsAndContactsThenSendSos() {
        logIn(ME, "Me");
        befriend("13900000002", "Bob");
        befriend("13900000003", "Cid");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        AddSOSDialog sos = openSos(main);
        // With no contacts yet, the send button is disabled.
        assertFalse(sos.findViewById(R.id.btn_sos).isEnabled());
        sos.findViewById(R.id.txt_ok).performClick();
        // The confirm button opens a bottom sheet; its friends option starts the friend picker.
        shown(AddSOSBottomDialog.class).findViewById(R.id.txt_bind_option_contact).performClick();

        Intent pick = nextStarted();
        assertEquals(SelectFriendActivity.class.getName(), pick.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(SelectFriendActivity.class, pick).setup().get();
        RecyclerView friends = select.findViewById(R.id.rv_frined_sf);
        waitFor("friends", () -> friends.getAdapter().getItemCount() == 2);
        assertEquals("[Bob, Cid]", rows(friends, R.id.tvName).toString());
        // The first friend starts out checked. Tapping the second moves the single check to it.
        assertEquals(R.mipmap.icon_checked, checkMark(friends, 0));
        friends.getChildAt(1).findViewById(R.id.layout).performClick();
        assertEquals(R.mipmap.icon_checked, checkMark(friends, 1));
        assertEquals(R.mipmap.icon_unchecked, checkMark(friends, 0));
        select.findViewById(R.id.bt_select_sf).performClick();
        // The picker returns result code 369 with the name and number as extras, and the main
        // screen's handler is called with the same code.
        assertEquals(369, shadowOf(select).getResultCode());
        Intent chosen = shadowOf(select).getResultIntent();
        assertEquals("Cid", chosen.getStringExtra("select_eme_contact_name"));
        assertEquals("13900000003", chosen.getStringExtra("select_eme_contact_number"));

        ShadowDialog.reset();
        shadowOf(main).receiveResult(pick, 369, chosen);
        sos = shown(AddSOSDialog.class);
        // The dialog is shown again with the new contact in the form name, full-width colon, space
        // and number.
        assertEquals("[Cid： 13900000003]", rows(sos.findViewById(R.id.rv_sos), R.id.contact).toString());
        assertTrue(sos.findViewById(R.id.btn_sos).isEnabled());

        sos.findViewById(R.id.txt_ok).performClick();
        shown(AddSOSBottomDialog.class).findViewById(R.id.txt_select_from_contact).performClick();
        Intent contacts = nextStarted();
        assertEquals(Intent.ACTION_PICK, contacts.getAction());
        ShadowDialog.reset();
        shadowOf(main).receiveResult(contacts, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        sos = shown(AddSOSDialog.class);
        // Dad is stored as 13800000077: the spaces of the contact's 138 0000 0077 are dropped.
        assertEquals("[Cid： 13900000003, Dad： 13800000077]", rows(sos.findViewById(R.id.rv_sos), R.id.contact).toString());

        sos.findViewById(R.id.btn_sos).performClick();
        waitForToast("求助信息已发送给紧急联系人");
        List<String> sosTo = new ArrayList<>();
        for (JPushInterface.Push push : JPushInterface.getPushes()) {
            // Only pushes of the SOS type are kept, so pushes from the earlier friend requests are
            // left out.
            if (((Number) push.extras.get("push_type")).intValue() == BackendServer.PUSH_SOS) {
                sosTo.add(push.alias);
            }
        }
        // Only Cid receives the SOS; Dad's number was never registered as a user in this test.
        assertEquals("[" + backend.identityOf("13900000003") + "]", sosTo.toString());
    }

    @Test
    public void selectFriendWithNothingToPickStaysOpen() {
        logIn(ME, "Me");
        // The backend is stopped so that loading fails; the finally block restarts it even if the
        // wait fails.
        backend.stop();
        Activity select;
        try {
            select = Robolectric.buildActivity(SelectFriendActivity.class).setup().get();
            waitForToast(select.getString(R.string.error_network));
        } finally {
            backend.start();
        }
        assertFalse("loading hidden", ShadowDialog.getLatestDialog().isShowing());
        // With nothing selected, the select button doesn't close the screen.
        select.findViewById(R.id.bt_select_sf).performClick();
        assertFalse(select.isFinishing());
        // the list holds only my own entry, which is left out
        Activity alone = Robolectric.buildActivity(SelectFriendActivity.class).setup().get();
        waitFor("list loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        alone.findViewById(R.id.bt_select_sf).performClick();
        assertFalse(alone.isFinishing());
    }

    /** Contacts the user made earlier, through the app's own call. */
    static void haveContacts(String... namesAndPhones) {
        Views views = new Views();
        SosContactRequest request = new SosContactRequest(views.of(BlankResultView.class));
        // Arguments come in pairs of name and phone. Each add is awaited before the next one, so
        // the backend stores them in the order given.
        for (int i = 0; i < namesAndPhones.length; i += 2) {
            request.addSosContact(namesAndPhones[i], namesAndPhones[i + 1]);
            assertTrue(views.<BlankResponse>await("onOperationResult").isOK());
        }
    }

    private List<String> contactRows(Activity page) {
        return rows(page.findViewById(R.id.rv_contact), R.id.tv_Content);
    }

    private List<String> backendContacts() {
        Views views = new Views();
        new SosContactRequest(views.of(BlankResultView.class)).loadSosContacts();
        List<String> names = new ArrayList<>();
        for (SOSContactData c : views.<SOSContactResponse>await("onContactsLoaded").getData()) {
            // Backend entries are joined with a plain space, whereas the list rows use a
            // full-width colon.
            names.add(c.getNickname() + " " + c.getPhone());
        }
        return names;
    }

    @Test
    public void fourthContactIsRefused() {
        logIn(ME, "Me");
        haveContacts("A", "13800000001", "B", "13800000002", "C", "13800000003");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddSOSDialog sos = openSos(main);
        // With three contacts already saved, confirming only shows the limit toast; the dialog
        // stays open and no bottom sheet is shown.
        sos.findViewById(R.id.txt_ok).performClick();
        assertEquals("最多添加3位紧急联系人", ShadowToast.getTextOfLatestToast());
        assertTrue(sos.isShowing());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof AddSOSBottomDialog);
        }

        Activity page = Robolectric.buildActivity(ContactActivity.class).setup().get();
        waitFor("contacts", () -> contactRows(page).size() == 3);
        // The contact page hides its add button once three contacts are listed.
        assertEquals(View.GONE, page.findViewById(R.id.btn_add).getVisibility());
    }

    @Test
    public void contactPageAddsFromContactsAndFriends() {
        logIn(ME, "Me");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_contact).performClick();
        Intent open = nextStarted();
        assertEquals(ContactActivity.class.getName(), open.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ContactActivity.class, open).setup().get();
        // With no contacts yet, the add button is shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_add).getVisibility());

        page.findViewById(R.id.btn_add).performClick();
        shown(AddSOSBottomDialog.class).findViewById(R.id.txt_select_from_contact).performClick();
        Intent contacts = nextStarted();
        assertEquals(Intent.ACTION_PICK, contacts.getAction());
        shadowOf(page).receiveResult(contacts, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        waitFor("Dad shown", () -> contactRows(page).equals(Arrays.asList("Dad： 13800000077")));

        ShadowDialog.reset();
        page.findViewById(R.id.btn_add).performClick();
        shown(AddSOSBottomDialog.class).findViewById(R.id.txt_bind_option_contact).performClick();
        Intent pick = nextStarted();
        assertEquals(SelectFriendActivity.class.getName(), pick.getComponent().getClassName());
        // The picker isn't run here; its result code 369 and extras are passed straight to the
        // page.
        shadowOf(page).receiveResult(pick, 369, new Intent()
                .putExtra("select_eme_contact_name", "Bob").putExtra("select_eme_contact_number", "13900000002"));
        waitFor("Bob shown", () -> contactRows(page).size() == 2);
        // New contacts are added at the end of the list.
        assertEquals("[Dad： 13800000077, Bob： 13900000002]", contactRows(page).toString());
    }

    private void slide(View row, float dx) {
        // Drags from x 600 in five moves 10 ms apart, each covering a fifth of dx, and lifts at 60
        // ms. For dx of -300 the moves reach 540, 480, 420, 360 and 300.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 20, 0));
        for (int i = 1; i <= 5; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 600 + dx * i / 5, 20, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 600 + dx, 20, 0));
    }

    @Test
    public void slidingRowsDeleteAtOnceAndRestoreOnFailure() {
        logIn(ME, "Me");
        haveContacts("A", "13800000001", "B", "13800000002", "C", "13800000003");
        Activity page = Robolectric.buildActivity(ContactActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_contact);
        waitFor("contacts", () -> contactRows(page).size() == 3);

        slide(list.getChildAt(0), -300);
        // A leftward drag scrolls the row to reveal its buttons.
        assertTrue(list.getChildAt(0).getScrollX() > 0);
        slide(list.getChildAt(1), -300);
        // Opening a second row closes the one that was open.
        assertEquals(0, list.getChildAt(0).getScrollX());
        assertTrue(list.getChildAt(1).getScrollX() > 0);
        list.getChildAt(1).findViewById(R.id.btn_Delete).performClick();
        // The row is removed before the backend answers, because the list is checked before the
        // toast is awaited.
        assertEquals("[A： 13800000001, C： 13800000003]", contactRows(page).toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_add).getVisibility());
        waitForToast("紧急联系人已删除");
        assertEquals("[A 13800000001, C 13800000003]", backendContacts().toString());
        page.findViewById(R.id.btn_add).performClick();
        shown(AddSOSBottomDialog.class).findViewById(R.id.txt_bind_option_contact).performClick();
        shadowOf(page).receiveResult(nextStarted(), 369, new Intent()
                .putExtra("select_eme_contact_name", "D").putExtra("select_eme_contact_number", "13800000004"));
        waitFor("added after a delete", () -> contactRows(page).size() == 3);
        // Adding D after the delete brings the count back to three and hides the add button again.
        assertEquals(View.GONE, page.findViewById(R.id.btn_add).getVisibility());

        // C's number changed on another device: deleting by the old number fails, the list comes back
        Views views = new Views();
        // Index 1 of the backend list is C, since the list is now A, C, D. Its number is changed
        // behind the page's back.
        new SosContactRequest(views.of(BlankResultView.class)).updateSosContact(
                contactId(1), "C", "13800000009");
        assertTrue(views.<BlankResponse>await("onOperationResult").isOK());
        slide(list.getChildAt(1), -300);
        list.getChildAt(1).findViewById(R.id.btn_Delete).performClick();
        // The delete still removes the row at once. When the backend refuses it, the page reloads
        // and shows C with the new number.
        assertEquals(2, contactRows(page).size());
        waitForToast("紧急联系人不存在");
        waitFor("list restored", () -> contactRows(page).size() == 3);
        assertEquals("[A： 13800000001, C： 13800000009, D： 13800000004]", contactRows(page).toString());
    }

    private int contactId(int index) {
        Views views = new Views();
        new SosContactRequest(views.of(BlankResultView.class)).loadSosContacts();
        // Returns the backend id of the contact at that position in the backend's list.
        return views.<SOSContactResponse>await("onContactsLoaded").getData().get(index).getId();
    }

    @Test
    public void editPageChecksRenamesAndDeletes() {
        logIn(ME, "Me");
        haveContacts("Dad", "13800000077");
        Activity page = Robolectric.buildActivity(ContactActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_contact);
        waitFor("contacts", () -> contactRows(page).size() == 1);
        slide(list.getChildAt(0), -300);
        // The settings button of the opened row starts the edit page with the contact's name as an
        // extra.
        list.getChildAt(0).findViewById(R.id.layout_Set).performClick();
        Intent edit = nextStarted();
        assertEquals(ContactSettingActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Dad", edit.getStringExtra("eme_name"));

        Activity setting = Robolectric.buildActivity(ContactSettingActivity.class, edit).setup().get();
        EditText name = setting.findViewById(R.id.edit_name);
        assertTrue("the titled screen's content has the activity's widgets", name instanceof AppCompatEditText);
        EditText phone = setting.findViewById(R.id.edit_moible);
        assertEquals("13800000077", phone.getText().toString());
        View complete = setting.findViewById(R.id.right_text);
        // Completing without any change just finishes the page, with no toast.
        complete.performClick();
        assertTrue(setting.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());

        setting = Robolectric.buildActivity(ContactSettingActivity.class, edit).setup().get();
        name = setting.findViewById(R.id.edit_name);
        phone = setting.findViewById(R.id.edit_moible);
        complete = setting.findViewById(R.id.right_text);
        // The name is checked before the phone. Each empty field shows its own toast and keeps the
        // page open.
        name.setText("");
        complete.performClick();
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        name.setText("Papa");
        phone.setText("");
        complete.performClick();
        assertEquals("请输入联系人手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
        phone.setText("13800000077");
        complete.performClick();
        waitForToast("紧急联系人已修改");
        // A saved change finishes the page with result code 258, which the contact page takes as a
        // cue to reload.
        assertEquals(258, shadowOf(setting).getResultCode());
        assertTrue(setting.isFinishing());
        shadowOf(page).receiveResult(edit, 258, null);
        waitFor("renamed", () -> contactRows(page).toString().equals("[Papa： 13800000077]"));

        setting = Robolectric.buildActivity(ContactSettingActivity.class, edit).setup().get();
        // Deleting from the edit page also returns 258 and leaves the backend with no contacts.
        setting.findViewById(R.id.btn_delete).performClick();
        waitForToast("紧急联系人已删除");
        assertEquals(258, shadowOf(setting).getResultCode());
        assertEquals("[]", backendContacts().toString());
        shadowOf(page).receiveResult(edit, 258, null);
        waitFor("list emptied", () -> contactRows(page).isEmpty());
    }
}
