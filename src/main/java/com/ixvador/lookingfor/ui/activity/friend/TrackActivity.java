/*
 * Shows a friend's last known position on a Baidu map and, for VIP users, lets them pick a time
 * window, query the friend's track and draw it. initViews reads the friend from the intent and
 * finishes when there is none. It also pre-fills the window to the last hour, subscribes to a VIP
 * unlock event, creates the map and posts a delayed avatar marker. onClick moves between modes:
 * the first playback tap enters playback mode, and a query sends the window as Unix seconds to
 * TrackPresenter, whose answer arrives in onTrackResult. A later playback tap opens the track-line
 * screen with the flattened positions. refreshPlaybackState derives panel visibility from isVip,
 * isPlaybackMode and positions.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.api.TrackPresenter;
import com.ixvador.lookingfor.api.view.TrackView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.FriendsData;
import com.ixvador.lookingfor.bean.data.PositionData;
import com.ixvador.lookingfor.bean.response.TrackResponse;
import com.ixvador.lookingfor.custview.CustMarkerView;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.util.ClickThrottle;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
@Route(path = "/lookingfor/track")
public class TrackActivity
extends BaseActivity
implements TrackView 
{
    /**
     * Starts false and is set true only by the first playback tap; nothing in this class sets it
     * back.
     */
    boolean isPlaybackMode;
    /**
     * Filled from the "isVip" extra by ARouter injection and set true by the vipUnlocked event.
     */
    boolean isVip;
    @BindView(R.id.btn_playback)
    TextView btnPlayback;
    @BindView(R.id.layout_map)
    RelativeLayout layoutMap;
    @BindView(R.id.layout_position)
    LinearLayout layoutPosition;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.layout_vip)
    LinearLayout layoutVip;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_star_time)
    TextView tvStarTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    BaiduMap baiduMap;
    FriendsData friend;
    private TimePickerView endTimePicker;
    private MapView mapView;
    /**
     * Stays null until a query returns data, then holds every point of every segment in order; it
     * decides whether the playback button shows in playback mode.
     */
    private List<PositionData> positions;
    private TimePickerView startTimePicker;
    private String title;
    private TrackPresenter trackPresenter;

    // Converts the displayed date text into a Unix timestamp in seconds.
    public static String toUnixTimeString(String ts) {
        // Stays null on a ParseException, and that null is what the query path passes to the
        // presenter.
        String unixTime = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\nHH:mm");
            Date date = sdf.parse(ts);
            // Keeping the first 10 digits of the 13-digit millisecond value drops the last three,
            // which is division by 1000; for example, 1700000000123 becomes "1700000000".
            unixTime = String.valueOf(date.getTime()).substring(0, 10);
        } catch (ParseException e) {
        }
        return unixTime;
    }

    /**
     * Uses the same two-line pattern as formatDate, so it can read back text that formatDate
     * wrote; it returns null on any failure.
     */
    private Date parseDate(String date) {
        String ymdDateformat = "yyyy-MM-dd\nHH:mm";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ymdDateformat);
            return simpleDateFormat.parse(date);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the start picker, this one is rebuilt on every call, so its default and range always
     * follow the current start text; if that text does not parse, the current time is used.
     */
    private TimePickerView createEndTimePicker() {
        String strTime = this.tvStarTime.getText().toString();
        Calendar selectedDate = Calendar.getInstance();
        Date time = this.parseDate(strTime);
        if (time != null) {
            selectedDate.setTime(time);
        }
        // Calendar's lenient set rolls hour + 1 or day + 1
        // over into the next day or month.
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int minute = selectedDate.get(Calendar.MINUTE);
        selectedDate.set(year, month, day, hour, minute);
        Calendar startDate = Calendar.getInstance();
        // The allowed end runs from one hour after the start to one day after it; for example, a
        // start of 10:15 gives a range from 11:15 that day to 10:15 the next day.
        startDate.set(year, month, day, hour + 1, minute);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, day + 1, hour, minute);
        // The chosen end is written back in the formatDate pattern, which is what toUnixTimeString
        // expects when the query runs.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> TrackActivity.this.tvEndTime.setText(TrackActivity.this.formatDate(date)));
        pvTime.setTitleText(this.getResString(R.string.track_playback_end));
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        // The six flags show year through minute and leave seconds off, matching the minute
        // precision of the text format.
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.setSubmitColor(this.getResources().getColor(R.color.theme_blue));
        pvTime.setCancelColor(this.getResources().getColor(R.color.text_gray));
        pvTime.setTitleColor(this.getResources().getColor(R.color.theme_blue));
        pvTime.setLineSpacingMultiplier(1.5f);
        this.endTimePicker = pvTime.build();
        return this.endTimePicker;
    }

    /**
     * Built once and cached, so its default (one hour ago) and range (30 days back to now) are
     * fixed from the moment of the first build; for example, at 00:20 the default rolls back to
     * 23:20 of the previous day.
     */
    private TimePickerView createStartTimePicker() {
        if (this.startTimePicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            int year = selectedDate.get(Calendar.YEAR);
            int month = selectedDate.get(Calendar.MONTH);
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);
            int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
            int minute = selectedDate.get(Calendar.MINUTE);
            selectedDate.set(year, month, day, hour - 1, minute);
            Calendar startDate = Calendar.getInstance();
            startDate.set(year, month, day - 30, hour, minute);
            Calendar endDate = Calendar.getInstance();
            endDate.set(year, month, day, hour, minute);
            TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> TrackActivity.this.tvStarTime.setText(TrackActivity.this.formatDate(date)));
            pvTime.setTitleText(this.getResString(R.string.track_playback_star));
            pvTime.setDate(selectedDate);
            pvTime.setRangDate(startDate, endDate);
            pvTime.setType(new boolean[]{true, true, true, true, true, false});
            pvTime.setSubmitColor(this.getResources().getColor(R.color.theme_blue));
            pvTime.setCancelColor(this.getResources().getColor(R.color.text_gray));
            pvTime.setTitleColor(this.getResources().getColor(R.color.theme_blue));
            pvTime.setLineSpacingMultiplier(1.5f);
            this.startTimePicker = pvTime.build();
        }
        return this.startTimePicker;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_track;
    }

    @Override
    @SuppressLint({"SimpleDateFormat", "CheckResult"})
    protected void initViews() {
        // Injection must come first because refreshPlaybackState reads isVip a few steps later.
        ARouter.getInstance().inject(this);
        this.friend = (FriendsData)this.getIntent().getSerializableExtra("friend_details");
        // Everything below dereferences friend, so a missing extra ends the screen before the map
        // is ever created.
        if (this.friend == null) {
            this.finish();
            return;
        }
        this.trackPresenter = new TrackPresenter(this);
        String friendNickName = this.friend.getFriend_nickname();
        if (StringUtils.isNotEmpty(friendNickName)) {
            // title is only set when there is a nickname; otherwise it stays null and the
            // track-line screen keeps its default title.
            this.title = String.format(this.getResString(R.string.track_page_title), friendNickName);
            this.setTitleText(this.title);
        }
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int minute = selectedDate.get(Calendar.MINUTE);
        // End is now and start is one hour earlier; setting hour - 1 leniently rolls back across
        // midnight, as in the pickers.
        Date enDate = selectedDate.getTime();
        this.tvEndTime.setText(this.formatDate(enDate));
        selectedDate.set(year, month, day, hour - 1, minute);
        Date startDate = selectedDate.getTime();
        this.tvStarTime.setText(this.formatDate(startDate));
        // Runs before the map exists and touches only views, so the order relative to initMap does
        // not matter here.
        this.refreshPlaybackState();
        // Every event on this subject is cast to EventData, so any other type would fail the cast;
        // only vipUnlocked flips isVip and re-evaluates the panels.
        subscriptions.add(EventBus.getInstance().getSubject().map(o -> (EventData)o).subscribe(eventData -> {
            if (EventNames.vipUnlocked.equals(eventData.getKey())) {
                TrackActivity.this.isVip = true;
                TrackActivity.this.refreshPlaybackState();
            }
        }));
        // Must run before baiduMap is used below.
        this.initMap();
        final CustMarkerView marker = new CustMarkerView(this);
        marker.setImgUrl(this.friend.getHead_portrait());
        LatLng pos = null;
        if (this.friend.hasPosition()) {
            PositionData positionData = this.friend.getPosition();
            pos = new LatLng(positionData.getLatitude(), positionData.getLongitude());
            this.tvName.setText(positionData.getName());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // loc_time is in seconds; multiplying by the long 1000L avoids int overflow, since
            // 1700000000 * 1000 is far above the int maximum.
            this.tvTime.setText(df.format(new Date(positionData.getLoc_time() * 1000L)));
            this.tvAddress.setText(positionData.getFormatted_address());
        } else {
            this.layoutPosition.setVisibility(View.GONE);
            // A fixed fallback coordinate for centring the map when the friend has no position;
            // the position panel is hidden in this case.
            pos = new LatLng(39.915533, 116.403851);
        }
        this.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(pos));
        // Copied into a final local so the delayed Runnable can capture it.
        final LatLng finalPos = pos;
        // The marker is drawn on the UI thread after a 500 ms delay; this presumably gives the
        // avatar time to load.
        this.layoutMap.postDelayed(new Runnable(){

            @Override
            public void run() {
                // The avatar is applied just before rendering, because the map takes the marker as
                // a bitmap and later view changes would not show.
                marker.setAvater();
                Bitmap bitmap = TrackActivity.this.viewToBitmap(marker);
                MarkerOptions options = new MarkerOptions().position(finalPos).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).draggable(true);
                TrackActivity.this.baiduMap.addOverlay(options);
            }
        }, 500L);
    }

    /**
     * Creates the MapView in code and adds it to layoutMap; the lifecycle methods below forward to
     * it.
     */
    private void initMap() {
        this.mapView = new MapView(this);
        this.layoutMap.addView(this.mapView);
        // Hides the map's second child when it is an ImageView; other child types are left alone.
        View rView = this.mapView.getChildAt(1);
        if (rView instanceof ImageView) {
            rView.setVisibility(View.INVISIBLE);
        }
        this.mapView.showZoomControls(false);
        this.mapView.showScaleControl(false);
        this.baiduMap = this.mapView.getMap();
        this.baiduMap.setMyLocationEnabled(true);
        this.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(20.0f));
    }

    /**
     * Visibility is first set from isVip alone and then overridden by mode. For example, for a VIP
     * user who has just tapped playback, the position panel hides, the time panel shows and the
     * button stays hidden until positions is set. In normal mode the position panel only reappears
     * if the friend has a position.
     */
    private void refreshPlaybackState() {
        this.layoutVip.setVisibility(this.isVip ? View.GONE : View.VISIBLE);
        this.layoutTime.setVisibility(this.isVip ? View.VISIBLE : View.GONE);
        this.btnPlayback.setVisibility(this.isVip ? View.VISIBLE : View.GONE);
        if (this.isPlaybackMode) {
            this.layoutPosition.setVisibility(View.GONE);
            this.layoutTime.setVisibility(View.VISIBLE);
            this.btnPlayback.setText(this.getResString(R.string.track_playback_line_btn));
            // Because of this line, in playback mode the button is visible only when positions is
            // non-null, which the navigation in onClick relies on.
            this.btnPlayback.setVisibility(this.positions != null ? View.VISIBLE : View.GONE);
        } else {
            if (this.friend.hasPosition()) {
                this.layoutPosition.setVisibility(View.VISIBLE);
            }
            this.layoutTime.setVisibility(View.GONE);
            this.btnPlayback.setText(this.getResString(R.string.track_playback_btn));
        }
    }

    @OnClick(value={R.id.layout_vip, R.id.btn_playback, R.id.btn_start_time, R.id.btn_end_time, R.id.btn_query})
    public void onClick(View v) {
        // Rapid repeat taps are ignored for every button handled here.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_playback: {
                if (this.isPlaybackMode) {
                    // Reachable only with positions loaded, as refreshPlaybackState and
                    // onTrackResult show the button in playback mode only after data arrives; the
                    // list is sent as a Serializable extra under "track_list".
                    ARouter.getInstance().build("/lookingfor/track/line").withString("title", this.title).withSerializable("track_list", (Serializable)this.positions).navigation();
                    break;
                }
                this.isPlaybackMode = true;
                this.refreshPlaybackState();
                break;
            }
            case R.id.btn_query: {
                // formatDate never produces empty text, so this guard only fires if the fields
                // were cleared some other way.
                if (StringUtils.isEmpty(this.tvStarTime.getText().toString()) || StringUtils.isEmpty(this.tvEndTime.getText().toString())) {
                    ToastUtil.showToast(this, this.getResString(R.string.track_playback_time_empty));
                    return;
                }
                // Both times go through toUnixTimeString, so the presenter receives
                // second-precision strings; the loading indicator is dismissed in onTrackResult or
                // onError.
                this.trackPresenter.loadFriendTrack(this.friend.getUser_id(), TrackActivity.toUnixTimeString(this.tvStarTime.getText().toString()), TrackActivity.toUnixTimeString(this.tvEndTime.getText().toString()));
                this.showLoading();
                break;
            }
            case R.id.btn_start_time: {
                this.createStartTimePicker().show();
                break;
            }
            case R.id.btn_end_time: {
                // The end picker derives its range from the start text, so it only opens once a
                // start is present.
                if (StringUtils.isNotEmpty(this.tvStarTime.getText().toString())) {
                    this.createEndTimePicker().show();
                }
                break;
            }
            case R.id.layout_vip: {
                ARouter.getInstance().build("/lookingfor/mine/vip").navigation();
                break;
            }
        }
    }

    /**
     * A result with no data only shows a toast and leaves the map and positions as they were.
     * Otherwise the map is cleared and positions is rebuilt from every segment. One start marker
     * goes at the first point of the first segment and one end marker at the last point of the
     * last segment, with one polyline per segment that has at least two points. For example,
     * segments [[a,b,c],[d]] give a start at a, a line a-b-c, no line for d and an end at d.
     */
    @Override
    public void onTrackResult(TrackResponse response) {
        this.dismissLoading();
        if (response.isOK()) {
            if (!response.hasData()) {
                ToastUtil.showToast(this, "\u67e5\u65e0\u8f68\u8ff9");
                return;
            }
            // Clearing removes every overlay, including the avatar marker added in initViews.
            this.baiduMap.clear();
            this.positions = new ArrayList<PositionData>();
            List<ArrayList<PositionData>> positionDatas = response.getData().getPosition();
            for (List<PositionData> segment : positionDatas) {
                for (PositionData positionData : segment) {
                    this.positions.add(positionData);
                }
            }
            // Shown directly because refreshPlaybackState is not re-run here.
            this.btnPlayback.setVisibility(View.VISIBLE);
            if (positionDatas.size() == 1) {
                List<PositionData> selectedList = positionDatas.get(0);
                LatLng start = new LatLng(selectedList.get(0).getLatitude(), selectedList.get(0).getLongitude());
                BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_track_start);
                MarkerOptions markerOption = new MarkerOptions().position(start).icon(mCurrentMarker);
                this.baiduMap.addOverlay(markerOption);
                if (selectedList.size() > 1) {
                    ArrayList<LatLng> points = new ArrayList<LatLng>();
                    for (PositionData positionData : selectedList) {
                        points.add(new LatLng(positionData.getLatitude(), positionData.getLongitude()));
                    }
                    PolylineOptions polylineOptions = new PolylineOptions().width(5).color(-12482561).points(points);
                    this.baiduMap.addOverlay(polylineOptions);
                }
                LatLng end = new LatLng(selectedList.get(selectedList.size() - 1).getLatitude(), selectedList.get(selectedList.size() - 1).getLongitude());
                BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_track_end);
                MarkerOptions endOption = new MarkerOptions().position(end).icon(endBitmap);
                this.baiduMap.addOverlay(endOption);
            } else {
                LatLng start = new LatLng(positionDatas.get(0).get(0).getLatitude(), positionDatas.get(0).get(0).getLongitude());
                BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_track_start);
                MarkerOptions markerOption = new MarkerOptions().position(start).icon(mCurrentMarker);
                this.baiduMap.addOverlay(markerOption);
                for (List<PositionData> list : positionDatas) {
                    // A segment with a single point has nothing to join and gets no polyline.
                    if (list.size() <= 1) continue;
                    ArrayList<LatLng> points = new ArrayList<LatLng>();
                    for (PositionData positionData : list) {
                        points.add(new LatLng(positionData.getLatitude(), positionData.getLongitude()));
                    }
                    PolylineOptions polylineOptions = new PolylineOptions().width(5).color(-12482561).points(points);
                    this.baiduMap.addOverlay(polylineOptions);
                }
                List<PositionData> list = positionDatas.get(positionDatas.size() - 1);
                LatLng end = new LatLng(list.get(list.size() - 1).getLatitude(), list.get(list.size() - 1).getLongitude());
                BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_track_end);
                MarkerOptions endOption = new MarkerOptions().position(end).icon(endBitmap);
                this.baiduMap.addOverlay(endOption);
            }
        } else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    /**
     * The newline puts date and time on two lines of the label; parseDate and toUnixTimeString use
     * the same pattern, so all three must change together.
     */
    private String formatDate(Date date) {
        String ymdDateformat = "yyyy-MM-dd\nHH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ymdDateformat);
        return simpleDateFormat.format(date);
    }

    /**
     * Measuring with UNSPECIFIED lets the marker take its natural size, and the layout at (0,0)
     * gives the drawing cache that size before a bitmap is made from it.
     */
    Bitmap viewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    @Override
    public void onError(Throwable e) {
        // Every error hides the loading indicator and shows the same fixed message, whatever the
        // cause.
        dismissLoading();
        ToastUtil.showToast(this, "时间格式错误");
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mapView is null when initViews finished early because the friend extra was missing,
        // hence the guards in all three lifecycle methods.
        if (this.mapView != null) this.mapView.onResume();
    }

    @Override
    protected void onPause() {
        if (this.mapView != null) this.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (this.mapView != null) this.mapView.onDestroy();
        super.onDestroy();
    }
}
