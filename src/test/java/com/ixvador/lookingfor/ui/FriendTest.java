/*
 * Robolectric tests that drive the friends screens of the app against the shared test backend from
 * AppTest: the main screen and its tabs, the friends list, a friend's details, the friend
 * settings, and the rename and delete flows. Each test logs in, seeds the backend with users,
 * friendships and positions, and only then opens a screen, because screens load their data from
 * the backend when they are created. Navigation is followed by taking the next started intent from
 * the application shadow and building the target activity from it, since Robolectric records a
 * start without launching anything. Backend answers arrive asynchronously, so assertions on loaded
 * data go through waitFor. UserSession tokens are swapped to see another user's view and are
 * restored afterwards.
 */
package com.ixvador.lookingfor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.ixvador.lookingfor.AppTest;
import com.ixvador.lookingfor.PhoneContacts;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.Views;
import com.ixvador.lookingfor.api.ProfileRequest;
import com.ixvador.lookingfor.api.view.ChangeNameView;
import com.ixvador.lookingfor.bean.data.FriendsData;
import com.ixvador.lookingfor.custview.UMExpandLayout;
import com.ixvador.lookingfor.custview.dialog.AddContactDialog;
import com.ixvador.lookingfor.custview.dialog.PermissionDialog;
import com.ixvador.lookingfor.custview.dialog.SelectNavigationDialog;
import com.ixvador.lookingfor.custview.dialog.ShareDialog;
import com.ixvador.lookingfor.custview.dialog.VipDialog;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.ui.activity.MainActivity;
import com.ixvador.lookingfor.ui.activity.friend.DetailsActivity;
import com.ixvador.lookingfor.ui.activity.friend.FriendSettingActivity;
import com.ixvador.lookingfor.ui.activity.friend.TrackActivity;
import com.ixvador.lookingfor.ui.activity.mine.ChangeNameActivity;
import com.ixvador.lookingfor.ui.activity.mine.VIPActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.disposables.Disposable;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FriendTest extends AppTest {
    private static final String ME = "13900000011";
    private static final String BOB = "13900000012";

    /**
     * Polls the application's queue of started activities until an intent appears, then checks
     * that it targets the expected class. Each call consumes one intent from the queue, so an
     * earlier, unrelated start would be returned here and fail the class check.
     */
    private static Intent nextStarted(Class<?> expected) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the polled intent back out, because a lambda
        // can only capture effectively final locals.
        waitFor("next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and visible, so the views exist and any loading
        // started in onCreate is under way when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The main screen, with the backend's answers held until it is up (as a network slower than
     * the first frame does), so that both tabs see the userInfo event.
     */
    private MainActivity openMain() {
        // The lock is released as soon as setup() returns, so any answers held by it can only
        // reach the activity after the activity and both tabs have been created.
        synchronized (backend) {
            return open(MainActivity.class, null);
        }
    }

    /** Taps like a user: the click, then what the main looper has to do (ButterKnife's re-enable too). */
    private static void click(View view) {
        // The assertion fails the test when the view has no click listener, so a tap on a view
        // that isn't wired can't pass silently.
        assertTrue(view.performClick());
        // Idling runs every task posted to the main looper, such as dialog shows, before the test
        // looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        // Only the latest toast is compared, so if another toast is shown after the expected one,
        // the wait goes on until the expected text is latest again.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The friends list once it has more than {@code row} entries, laid out. */
    private static RecyclerView list(Activity main, int row) {
        RecyclerView list = main.findViewById(R.id.rv_friend);
        // The count must exceed row. For example, row 1 needs at least two entries: the user's own
        // entry at 0 and the friend at 1.
        waitFor("row " + row, () -> list.getAdapter().getItemCount() > row);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null. The exact 1080 by 1920 size leaves
        // room for the rows these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String row(Activity main, int row, int id) {
        View item = list(main, row).findViewHolderForAdapterPosition(row).itemView;
        // Reads the text of one view inside the laid-out row, so it only works for rows that fit
        // within the 1920-pixel height.
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static DetailsActivity openDetails(Activity main, int row) {
        // The click only records a start of DetailsActivity. The recorded intent is then built
        // into a real activity, so that the details screen receives the same extras the list sent.
        click(list(main, row).findViewHolderForAdapterPosition(row).itemView);
        return open(DetailsActivity.class, nextStarted(DetailsActivity.class));
    }

    /** I (Ann) and Bob are friends; my settings toward Bob, opened from his details. */
    private FriendSettingActivity openBobsSettings() {
        // Row 1 is Bob; row 0 is the logged-in user's own entry.
        DetailsActivity details = openDetails(openMain(), 1);
        click(details.findViewById(R.id.btn_setting));
        FriendSettingActivity settings = open(FriendSettingActivity.class, nextStarted(FriendSettingActivity.class));
        // The switch reads checked only after the settings have loaded from the backend. Callers
        // therefore rely on sharing being on by default for a new friendship.
        waitFor("sharing state", () -> ((Switch) settings.findViewById(R.id.switch_shared)).isChecked());
        return settings;
    }

    /** What Bob's friends list shows as my last position. */
    private void assertBobSeesMyPosition(String bobToken, String position) {
        // The own token is kept so that the test can act as Bob, read row 1 of Bob's list (Ann's
        // entry) and then switch back to Ann.
        String mine = UserSession.getToken();
        UserSession.saveToken(bobToken);
        // A fresh main screen is opened under Bob's token, so the list is loaded for Bob and not
        // taken from Ann's screen.
        assertEquals(position, row(openMain(), 1, R.id.tvLastPosition));
        UserSession.saveToken(mine);
    }

    @Test
    public void mainScreenLoadsUserAskForLocationAndSwitchesTabs() {
        // Ann is logged in before the main screen opens, because the header name comes from the
        // user info that is loaded at startup.
        logIn(ME, "Ann");
        MainActivity main = openMain();
        waitFor("header", () -> "Ann".equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()));

        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        // Index 1 of the requested permissions is fine location, so the screen asks for at least
        // two permissions in one request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, ask.requestedPermissions[1]);
        // Answering both requests with denied is what makes the permission banner appear.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        PermissionDialog banner = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        TextView text = banner.findViewById(R.id.tv_permission_text);
        assertEquals(main.getString(R.string.app_permission_location), text.getText().toString());
        // Tapping the banner text starts the system's app-details settings for this package, where
        // the user can grant the permission by hand.
        click(text);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        ViewPager pager = main.findViewById(R.id.view_pager);
        // The mine tab moves the pager to page 1. The first back press returns to page 0 instead
        // of leaving, and only a back press on page 0 shows the quit hint.
        click(main.findViewById(R.id.layout_mine));
        assertEquals(1, pager.getCurrentItem());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, pager.getCurrentItem());
        String hint = main.getString(R.string.tip_double_click_to_quit);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        // a second back more than 2 s later only shows the hint again (within 2 s it leaves the app)
        ShadowToast.reset();
        // A real sleep is used because the double-press window is measured on the wall clock. 2100
        // ms is just past the 2 s limit.
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        // After the window has passed, the back press counts as a first press again, so the
        // activity must not be finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void friendsListShowsBothEntriesRefreshesAndOpensDetails() {
        // Ann is given an avatar and Bob is not. The last block uses this to check that a recycled
        // holder doesn't keep Ann's image.
        logIn(ME, "Ann");
        Views views = new Views();
        new ProfileRequest(views.of(ChangeNameView.class)).uploadHeadPortrait("ann.png");
        views.await("onSuccess");
        backend.registerUser(BOB, "Bob");
        backend.makeFriends(ME, BOB);
        // Positions carry times in epoch seconds; Bob's last position is named People's Square.
        backend.addPosition(BOB, 31.23, 121.47, 1700000000L, "People's Square");
        // The announcement is unread for Ann, which is what makes the marker view show.
        backend.addAnnouncement("Hello", "abs", "text", 1, null);
        MainActivity main = openMain();
        assertEquals("Ann", row(main, 0, R.id.tvName));
        assertEquals("Bob", row(main, 1, R.id.tvName));
        assertEquals("People's Square", row(main, 1, R.id.tvLastPosition));
        waitFor("unread marker", () -> main.findViewById(R.id.marke).getVisibility() == View.VISIBLE);

        // The newer position only shows after a pull-to-refresh reloads the list from the backend;
        // the list is not updated on its own.
        backend.addPosition(BOB, 31.24, 121.48, 1700000600L, "The Bund");
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("refreshed list", () -> row(main, 1, R.id.tvLastPosition).equals("The Bund"));
        DetailsActivity details = openDetails(main, 1);
        assertEquals("Bob", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());

        // my row's holder, recycled for Bob who has no avatar, shows the default one
        RecyclerView list = list(main, 1);
        // Holder 0 was bound to Ann's row, which has an avatar.
        RecyclerView.ViewHolder mine = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(mine, 1);
        ImageView avatar = mine.itemView.findViewById(R.id.imgAvatar);
        // Binding Bob's row into the holder must reset the image to the default avatar resource;
        // the old Ann image must not stay in place.
        assertEquals(R.mipmap.icon_default_avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void myTrackTappedBeforeTheListLoadsWaitsForIt() {
        logIn(ME, "Ann");
        MainActivity main;
        // While the backend's answers are held, the tap on the event entry happens before the list
        // has any entries.
        synchronized (backend) {
            main = open(MainActivity.class, null);
            click(main.findViewById(R.id.ll_event));
        }
        // Waits until the list holds at least the own entry.
        list(main, 0);
        tap(main.findViewById(R.id.ll_event));
        // The first intent started must carry the own entry as friend_details. This shows that the
        // early tap didn't start the track screen without data.
        Intent track = nextStarted(TrackActivity.class);
        assertEquals(ME, ((FriendsData) track.getSerializableExtra("friend_details")).getPhone());
    }

    @Test
    public void closedScreensAndDialogsStopListeningToTheEventBus() {
        logIn(ME, "Ann");
        // The contact will be the answer to the picker; READ_CONTACTS is granted so that reading
        // it isn't refused.
        PhoneContacts.install("Bobby", "139 0000 0012");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        // busSubscriptions collects the event-bus subscriptions made while the runnable runs.
        // Setting up the main screen makes exactly three: one for the screen and one for each tab.
        List<Disposable> screen = busSubscriptions(() -> {
            main.setup();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals("the main screen and its two tabs", 3, screen.size());

        // Opening the add dialog subscribes once more. Cancelling must dispose that subscription.
        List<Disposable> dialog = busSubscriptions(() -> tap(main.get().findViewById(R.id.iv_add)));
        AddContactDialog add = (AddContactDialog) ShadowDialog.getLatestDialog();
        tap(add.findViewById(R.id.txt_cancel));
        assertTrue(dialog.get(0).isDisposed());
        // shown again, it takes the picked contact again
        tap(main.get().findViewById(R.id.iv_add));
        // The same dialog instance is shown again, so the picked contact can only reach it if
        // showing it again subscribes anew.
        assertTrue(add.isShowing());
        click(add.findViewById(R.id.txt_select_from_contact));
        Intent pick = shadowOf(main.get()).getNextStartedActivity();
        // The picker's result is delivered by hand, with a contacts URI that the installed fake
        // contact answers.
        shadowOf(main.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bobby", ((TextView) add.findViewById(R.id.edit_name)).getText().toString());

        main.destroy();
        // Destroying the activity must dispose all three subscriptions made during setup.
        for (Disposable listener : screen) {
            assertTrue(listener.isDisposed());
        }
    }

    @Test
    public void addFriendChecksTheFormPicksAContactAndOffersTheShare() {
        // Bob is registered but not yet a friend, so adding him by number sends a friend request.
        logIn(ME, "Ann");
        backend.registerUser(BOB, "Bob");
        PhoneContacts.install("Bobby", "139 0000 0012");
        MainActivity main = openMain();
        waitFor("user info", () -> "Ann".equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()));
        click(main.findViewById(R.id.iv_add));
        AddContactDialog dialog = (AddContactDialog) ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.edit_name);
        TextView number = dialog.findViewById(R.id.edit_number);
        // The form is checked in order: an empty name is reported first, then a missing number,
        // then a number that is not a valid mobile such as 12345.
        click(dialog.findViewById(R.id.txt_ok));
        assertEquals(main.getString(R.string.friend_add_name_enter), ShadowToast.getTextOfLatestToast());
        name.setText("Bobby");
        click(dialog.findViewById(R.id.txt_ok));
        assertEquals(main.getString(R.string.friend_add_number_enter), ShadowToast.getTextOfLatestToast());
        number.setText("12345");
        click(dialog.findViewById(R.id.txt_ok));
        assertEquals(main.getString(R.string.app_mobile_illegal), ShadowToast.getTextOfLatestToast());

        name.setText("");
        number.setText("");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // a contact without a number gives its name only
        PhoneContacts.install("Nobody", null);
        click(dialog.findViewById(R.id.txt_select_from_contact));
        // The fake contact has no number, so only the name is filled and the number field stays
        // empty.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("Nobody", name.getText().toString());
        assertEquals("", number.getText().toString());
        PhoneContacts.install("Bobby", "139 0000 0012");
        click(dialog.findViewById(R.id.txt_select_from_contact));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bobby", name.getText().toString());
        // The number is kept as the contact stores it, spaces included.
        assertEquals("139 0000 0012", number.getText().toString());

        click(dialog.findViewById(R.id.txt_ok));
        waitFor("share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // A valid request ends in a share dialog, and the first push recorded goes to Bob's
        // identity.
        assertEquals(backend.identityOf(BOB), JPushInterface.getPushes().get(0).alias);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share));
        // No share target is installed, so tapping share only shows this toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowThePositionAndLeadToNavigationTrackAndSettings() {
        // Bob's position here has both a place name and an address line.
        logIn(ME, "Ann");
        backend.registerUser(BOB, "Bob");
        backend.makeFriends(ME, BOB);
        backend.addPosition(BOB, 31.23, 121.47, 1700000000L, "People's Square", "Huangpu, Shanghai");
        DetailsActivity details = openDetails(openMain(), 1);
        assertEquals("People's Square", ((TextView) details.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("Huangpu, Shanghai", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
        // The time is shown in local time: the stored 1700000000 seconds are multiplied by 1000
        // and formatted as yyyy-MM-dd HH:mm:ss.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L)),
                ((TextView) details.findViewById(R.id.tv_time)).getText().toString());
        BaiduMap map = ((MapView) details.findViewById(R.id.map_view)).getMap();
        // The map centers on the friend's position, and later a single overlay is added for the
        // avatar marker.
        assertEquals(31.23, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(121.47, map.getMapStatus().target.longitude, 1e-9);
        waitFor("avatar marker", () -> map.getOverlays().size() == 1);

        // Baidu map is installed here, Gaode is not
        ComponentName baidu = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Route");
        // An activity is registered that handles VIEW intents with the baidumap scheme, so that
        // the app finds the Baidu map installed.
        shadowOf(details.getPackageManager()).addActivityIfNotPresent(baidu);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("baidumap");
        shadowOf(details.getPackageManager()).addIntentFilterForActivity(baidu, filter);
        click(details.findViewById(R.id.btn_navigation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_baidu));
        Intent route = shadowOf(details).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        // The route intent is aimed at the Baidu package, with the destination given as
        // latitude,longitude and then a separator.
        assertTrue(route.getDataString().startsWith("baidumap://map/direction?destination=latlng:31.23,121.47|"));
        // Each tap on navigation shows a new selection dialog.
        click(details.findViewById(R.id.btn_navigation));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectNavigationDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        // No activity handles the other map, so choosing it only shows a not-installed toast.
        assertEquals("您还没有安装" + details.getString(R.string.navigation_dialog_gd_hint), ShadowToast.getTextOfLatestToast());

        click(details.findViewById(R.id.btn_track));
        Intent track = nextStarted(TrackActivity.class);
        // The default of true makes the assertion fail when the isVip extra is missing; Ann is not
        // a VIP here.
        assertFalse(track.getBooleanExtra("isVip", true));
        click(details.findViewById(R.id.btn_setting));
        nextStarted(FriendSettingActivity.class);
    }

    @Test
    public void sharingOffHidesMyPositionFromTheFriend() {
        logIn(ME, "Ann");
        // registerUser returns Bob's token, which assertBobSeesMyPosition uses to view the app as
        // Bob.
        String bob = backend.registerUser(BOB, "Bob");
        backend.makeFriends(ME, BOB);
        backend.addPosition(ME, 30.0, 120.0, 1700000000L, "Home");
        // Before the change, Bob sees Ann's last position, named Home.
        assertBobSeesMyPosition(bob, "Home");
        FriendSettingActivity settings = openBobsSettings();
        Switch share = settings.findViewById(R.id.switch_shared);
        // Turning the switch off is confirmed by a toast, then the settings reload and the switch
        // reads unchecked.
        click(share);
        waitForToast("设置成功");
        waitFor("switch reloaded", () -> !share.isChecked());
        // Once sharing is off, Bob's list shows an empty position for Ann.
        assertBobSeesMyPosition(bob, "");
    }

    @Test
    public void freezeIsRefusedBeforeVipAndAcceptedAfter() {
        logIn(ME, "Ann");
        String bob = backend.registerUser(BOB, "Bob");
        backend.makeFriends(ME, BOB);
        backend.addPosition(ME, 30.0, 120.0, 1700000000L, "Home");
        FriendSettingActivity settings = openBobsSettings();
        UMExpandLayout durations = settings.findViewById(R.id.layout_expand);
        // A non-VIP tap on the freeze setting leaves the duration list collapsed and offers the
        // VIP dialog instead.
        click(settings.findViewById(R.id.layout_expand_setting));
        assertFalse(durations.isExpand());
        VipDialog vip = (VipDialog) ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        click(vip.findViewById(R.id.tv_confirm));
        nextStarted(VIPActivity.class);
        // The old settings screen is finished, so that the next one reads the new VIP state when
        // it loads.
        settings.finish();

        becomeVipThroughVipPage();
        settings = openBobsSettings();
        durations = settings.findViewById(R.id.layout_expand);
        click(settings.findViewById(R.id.layout_expand_setting));
        assertTrue(durations.isExpand());
        RecyclerView rows = settings.findViewById(R.id.rv_freeze);
        // measure(0, 0) passes UNSPECIFIED for both sides, so every freeze row gets a holder; the
        // 400-pixel layout then places them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 400);
        // Picks the duration in the third row and confirms it. The list then collapses after the
        // success toast.
        click(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout));
        click(settings.findViewById(R.id.btm_confirm));
        waitForToast("设置成功");
        assertFalse(durations.isExpand());
        // A newer position is added after the freeze, dated now in epoch seconds.
        backend.addPosition(ME, 30.1, 120.1, System.currentTimeMillis() / 1000, "Office");
        // Bob still sees Home, so the freeze keeps the position Bob sees at the one from before
        // it.
        assertBobSeesMyPosition(bob, "Home");
    }

    @Test
    public void remarkIsRenamedAndTheFriendDeleted() {
        logIn(ME, "Ann");
        backend.registerUser(BOB, "Bob");
        backend.makeFriends(ME, BOB);
        MainActivity main = openMain();
        DetailsActivity details = openDetails(main, 1);
        click(details.findViewById(R.id.btn_setting));
        Intent toSettings = nextStarted(FriendSettingActivity.class);
        // The intent to settings is kept so that the settings result can later be handed back to
        // the details screen.
        FriendSettingActivity settings = open(FriendSettingActivity.class, toSettings);

        click(settings.findViewById(R.id.tv_remark));
        Intent toRename = nextStarted(ChangeNameActivity.class);
        // The rename screen starts out with the friend's current name.
        assertEquals("Bob", toRename.getStringExtra("name"));
        ChangeNameActivity rename = open(ChangeNameActivity.class, toRename);
        ((TextView) rename.findViewById(R.id.edit_name)).setText("Bobby");
        click(rename.findViewById(R.id.right_text));
        waitFor("renamed", rename::isFinishing);
        // Robolectric doesn't deliver results between activities, so the rename screen's result is
        // passed to the settings screen by hand.
        shadowOf(settings).receiveResult(toRename, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("Bobby", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
        // The main list is updated to the new remark even though no result is passed to it.
        waitFor("list reloaded", () -> "Bobby".equals(row(main, 1, R.id.tvName)));

        click(settings.findViewById(R.id.btn_delete));
        waitFor("deleted", settings::isFinishing);
        // Deleting finishes the settings screen with RESULT_OK. Once that result is passed on, the
        // details screen finishes too.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(details).receiveResult(toSettings, Activity.RESULT_OK, null);
        assertTrue(details.isFinishing());
        RecyclerView list = main.findViewById(R.id.rv_friend);
        // After the delete, only the own entry is left in the list.
        waitFor("list reloaded", () -> list.getAdapter().getItemCount() == 1);
    }
}
