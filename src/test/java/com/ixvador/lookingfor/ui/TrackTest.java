/*
 * Tests the user's own track screen, reached from the Mine tab. It covers the last reported
 * position and its marker, the default camera centre when there is no position, the VIP prompt
 * versus the playback controls, querying a time window, the line list opened from that window, and
 * refusal of an empty start or end time. openMyTrack walks from MainActivity to TrackActivity and
 * keeps the activity controller and its bus subscriptions in fields, so a test can destroy the
 * screen later and check disposal. The map is read by reflection, and its list of overlays
 * (markers and polylines) is what most assertions inspect. Positions are seeded on the backend
 * before the screen opens.
 */
package com.ixvador.lookingfor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixvador.lookingfor.AppTest;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.ui.activity.MainActivity;
import com.ixvador.lookingfor.ui.activity.friend.TrackActivity;
import com.ixvador.lookingfor.ui.activity.friend.TrackLineActivity;
import com.ixvador.lookingfor.ui.activity.mine.VIPActivity;
import com.ixvador.lookingfor.ui.fragment.MineFragment;

import io.reactivex.disposables.Disposable;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/** A user's own track (Mine tab → "my track"), its time window, the map and the line list. */
public class TrackTest extends AppTest {

    private static final String ME = "13900000001";

    /**
     * Set only by openMyTrack, so only tests that call it may use these two fields.
     */
    private ActivityController<TrackActivity> trackScreen;
    private List<Disposable> trackListeners;

    /**
     * Besides popping the next started intent, this fails at once if that intent targets a class
     * other than expected, which checks where a tap led.
     */
    private static Intent nextStarted(Class<?> expected) {
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if root has
     * no view with that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Mine tab → "my track" once the friends list (own entry first) has loaded. */
    private TrackActivity openMyTrack() {
        MainActivity main;
        synchronized (backend) { // answers held until both tabs listen for the userInfo event
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        RecyclerView friends = main.findViewById(R.id.rv_friend);
        waitFor("friends list", () -> friends.getAdapter().getItemCount() > 0);
        // Picks the Mine tab's fragment from those the main screen attached; get() throws if none
        // of them is a MineFragment.
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        waitFor("Mine tab header", () -> "Ann".equals(text(mine, R.id.tv_name)));
        // The tab is selected first, then the track entry inside the Mine fragment's view is
        // tapped.
        tap(main.findViewById(R.id.layout_mine));
        tap(mine.findViewById(R.id.ll_event));
        trackScreen = Robolectric.buildActivity(TrackActivity.class, nextStarted(TrackActivity.class));
        // The subscriptions made during setup are kept so a test can check, after destroy, that
        // the screen stopped listening.
        trackListeners = busSubscriptions(trackScreen::setup);
        TrackActivity track = trackScreen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the avatar marker's delay
        // One overlay means only the avatar marker is drawn; later assertions count overlays from
        // this baseline of one.
        waitFor("avatar marker", () -> map(track).getOverlays().size() == 1);
        return track;
    }

    private static BaiduMap map(TrackActivity track) {
        // The screen's map field is private, so it is read by its name; renaming that field breaks
        // every test that calls this.
        return ReflectionHelpers.getField(track, "baiduMap");
    }

    /** Opens a time picker, sets the date and time on it and confirms. */
    private static void pick(View button, Calendar when) {
        tap(button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's custom view holds one container whose first child is a DatePicker and
        // second a TimePicker; the casts below depend on that order.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // A null date confirms whatever the pickers already show, which is how a test reads the
        // default the screen filled in.
        if (when != null) {
            ((DatePicker) content.getChildAt(0)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
            ((TimePicker) content.getChildAt(1)).setHour(when.get(Calendar.HOUR_OF_DAY));
            ((TimePicker) content.getChildAt(1)).setMinute(when.get(Calendar.MINUTE));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("picked", () -> true);
    }

    /**
     * Today's date moved back by days, at hour:minute with seconds and milliseconds zeroed, in the
     * default time zone. For example, daysAgoAt(2, 10, 0) is two days ago at 10:00:00.000.
     */
    private static Calendar daysAgoAt(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void addPoint(Calendar day, int hour, int minute, double lat, String address) {
        // Cloned so that setting the hour and minute leaves the caller's day unchanged. Every
        // point shares longitude 121.4, and its time goes to the backend in whole epoch seconds,
        // so a point at 10:10 is sent as that moment's millis divided by 1000.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        backend.addPosition(ME, lat, 121.4, c.getTimeInMillis() / 1000, address);
    }

    private static LatLng at(OverlayOptions o) {
        // Assumes the overlay is a marker; passing a polyline here throws ClassCastException.
        return ((MarkerOptions) o).getPosition();
    }

    @Test
    public void myTrackShowsTheLastPositionAndNonVipSeesTheVipPrompt() {
        logIn(ME, "Ann");
        // The later seeded point is twenty minutes old and the earlier fifty minutes old; the
        // later one, "Office", is expected as the shown position.
        long seconds = System.currentTimeMillis() / 1000 - 1200;
        backend.addPosition(ME, 31.20, 121.40, seconds - 1800, "Home", "1 Home Road");
        backend.addPosition(ME, 31.23, 121.47, seconds, "Office", "9 Office Street");
        TrackActivity track = openMyTrack();

        assertEquals("Ann的轨迹", text(track.getWindow().getDecorView(), R.id.base_title_text));
        assertEquals("Office", text(track.getWindow().getDecorView(), R.id.tv_name));
        // The screen must turn the seconds back into local time at second precision, in the same
        // pattern used here.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(seconds * 1000), text(track.getWindow().getDecorView(), R.id.tv_time));
        assertEquals("9 Office Street", text(track.getWindow().getDecorView(), R.id.tv_address));
        // Both the camera target and the single marker must sit on the last position; LatLng
        // values are compared through toString.
        assertEquals(new LatLng(31.23, 121.47).toString(), map(track).getMapStatus().target.toString());
        assertEquals(new LatLng(31.23, 121.47).toString(), at(map(track).getOverlays().get(0)).toString());

        // For a non-VIP user the prompt is shown while the time window and the playback button
        // stay hidden, and tapping the prompt must open the VIP page.
        assertEquals(View.VISIBLE, track.findViewById(R.id.layout_vip).getVisibility());
        assertEquals(View.GONE, track.findViewById(R.id.layout_time).getVisibility());
        assertEquals(View.GONE, track.findViewById(R.id.btn_playback).getVisibility());
        tap(track.findViewById(R.id.layout_vip));
        nextStarted(VIPActivity.class);
    }

    @Test
    public void withoutAPositionTheMapKeepsTheDefaultCentre() {
        logIn(ME, "Ann");
        TrackActivity track = openMyTrack();
        assertEquals(View.GONE, track.findViewById(R.id.layout_position).getVisibility());
        // With no position, the position card is hidden and the camera keeps the map's default
        // target.
        assertEquals(new LatLng(39.915533, 116.403851).toString(), map(track).getMapStatus().target.toString());
        // closed, the screen stops listening and its map lets go of what it drew
        trackScreen.pause().stop().destroy();
        // Only the first captured subscription is checked for disposal.
        assertTrue(trackListeners.get(0).isDisposed());
        assertTrue(map(track).getOverlays().isEmpty());
    }

    @Test
    @Config(qualifiers = "h1000dp") // the line list shows all its rows
    public void vipQueriesAWindowAndPlaysItBack() {
        logIn(ME, "Ann");
        // The points are seeded two days ago: 09:00 before the window, A at 10:10 to 10:25, B at
        // 11:00, C at 12:00 to 12:10, and 14:00 after the window. The window picked below runs
        // from 10:00 to 13:00, so six of the eight points fall inside it.
        Calendar day = daysAgoAt(2, 10, 0);
        addPoint(day, 9, 0, 31.00, "before");
        addPoint(day, 10, 10, 31.01, "A1");
        addPoint(day, 10, 20, 31.02, "A2");
        addPoint(day, 10, 25, 31.03, "A3");
        addPoint(day, 11, 0, 31.04, "B1");
        addPoint(day, 12, 0, 31.05, "C1");
        addPoint(day, 12, 10, 31.06, "C2");
        addPoint(day, 14, 0, 31.07, "after");
        TrackActivity track = openMyTrack();
        becomeVipThroughVipPage(); // the open track screen unlocks without reopening
        assertEquals(View.GONE, track.findViewById(R.id.layout_vip).getVisibility());
        View playback = track.findViewById(R.id.btn_playback);
        assertEquals(View.VISIBLE, playback.getVisibility());

        tap(playback);
        assertEquals(View.VISIBLE, track.findViewById(R.id.layout_time).getVisibility());
        assertEquals(View.GONE, playback.getVisibility());
        // the default window, the last hour, holds nothing
        tap(track.findViewById(R.id.btn_query));
        waitFor("no track toast", () -> "查无轨迹".equals(ShadowToast.getTextOfLatestToast()));
        // An empty result leaves only the avatar marker on the map.
        assertEquals(1, map(track).getOverlays().size());

        // The start is set to two days ago at 10:00, and its label shows the date and time on two
        // lines.
        pick(track.findViewById(R.id.btn_start_time), day);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd\nHH:mm").format(day.getTime()), text(track.getWindow().getDecorView(), R.id.tv_star_time));
        // the end picker's range starts an hour after the start, and its first value is there
        pick(track.findViewById(R.id.btn_end_time), null);
        // With a 10:00 start, the end picker's first value is 11:00 on the same day.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd\nHH:mm").format(daysAgoAt(2, 11, 0).getTime()), text(track.getWindow().getDecorView(), R.id.tv_end_time));
        pick(track.findViewById(R.id.btn_end_time), daysAgoAt(2, 13, 0));
        tap(track.findViewById(R.id.btn_query));
        // A successful query gives four overlays: a start marker, two polylines and an end marker.
        // The avatar marker is no longer among them, since index 0 is now the start marker at A1.
        waitFor("track drawn", () -> map(track).getOverlays().size() == 4);
        List<OverlayOptions> drawn = map(track).getOverlays();
        assertEquals(new LatLng(31.01, 121.4).toString(), at(drawn.get(0)).toString());
        // The first polyline must have three points, and the second must have C2 (31.06) as its
        // second point, the same spot as the end marker.
        assertEquals(3, ((PolylineOptions) drawn.get(1)).getPoints().size());
        assertEquals(new LatLng(31.06, 121.4).toString(), ((PolylineOptions) drawn.get(2)).getPoints().get(1).toString());
        assertEquals(new LatLng(31.06, 121.4).toString(), at(drawn.get(3)).toString());
        View mapView = ReflectionHelpers.getField(track, "mapView");
        View mapArea = track.findViewById(R.id.layout_map);
        // The map view must match its container exactly in both width and height, and the
        // container must have a non-zero height.
        assertTrue("the map fills its area", mapArea.getHeight() > 0 && mapView.getWidth() == mapArea.getWidth() && mapView.getHeight() == mapArea.getHeight());

        tap(playback);
        Intent lineIntent = nextStarted(TrackLineActivity.class);
        TrackLineActivity line = Robolectric.buildActivity(TrackLineActivity.class, lineIntent).setup().get();
        RecyclerView rows = line.findViewById(R.id.rv_line);
        assertEquals("Ann的轨迹", text(line.getWindow().getDecorView(), R.id.base_title_text));
        // Seven rows are expected: the six points inside the window, in time order, followed by a
        // closing row. The points at 09:00 and 14:00 are left out.
        assertEquals(7, rows.getAdapter().getItemCount());
        String[] addresses = {"A1", "A2", "A3", "B1", "C1", "C2"};
        for (int i = 0; i < addresses.length; i++) {
            assertEquals(addresses[i], text(rows.getChildAt(i), R.id.tv_name));
        }
        Calendar first = daysAgoAt(2, 10, 10);
        // Row times are shown to the second; A1 is two days ago at 10:10:00.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(first.getTime()), text(rows.getChildAt(0), R.id.tv_time));
        assertEquals("轨迹结束", text(rows.getChildAt(6), R.id.tv_name));
    }

    @Test
    public void anEmptyStartOrEndTimeIsRefused() {
        logIn(ME, "Ann");
        backend.addPosition(ME, 31.2, 121.4, System.currentTimeMillis() / 1000 - 1200, "Home");
        // Here VIP is granted before the screen opens, so the playback button is available from
        // the start.
        becomeVipThroughVipPage();
        TrackActivity track = openMyTrack();
        assertEquals(View.GONE, track.findViewById(R.id.layout_vip).getVisibility());
        tap(track.findViewById(R.id.btn_playback));
        // the screen fills both times when it opens; an emptied one stops the query
        TextView start = track.findViewById(R.id.tv_star_time);
        TextView end = track.findViewById(R.id.tv_end_time);
        String startText = start.getText().toString();
        int toasts = ShadowToast.shownToastCount();
        start.setText("");
        // Kept so the test can prove that tapping the end button without a start opens no new
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(track.findViewById(R.id.btn_end_time));
        assertSame("no end picker without a start", before, ShadowDialog.getLatestDialog());
        tap(track.findViewById(R.id.btn_query));
        assertEquals("请选择开始和结束时间", ShadowToast.getTextOfLatestToast());
        start.setText(startText);
        end.setText("");
        tap(track.findViewById(R.id.btn_query));
        // Exactly two toasts appear, one for each refused query, and no track is drawn: only the
        // avatar marker remains.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("请选择开始和结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(1, map(track).getOverlays().size());
    }
}
