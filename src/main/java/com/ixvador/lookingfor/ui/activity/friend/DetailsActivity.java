/*
 * Shows one friend's details. initViews reads the friend from the intent, fills in the name and
 * avatar, and centres the map. When the friend has a position, it also schedules a timer task that
 * places the avatar marker later. A user-info request runs alongside and only sets isVip, which
 * the track button passes on. Navigation asks SelectNavigationDialog for an app and builds that
 * app's deep link in onNavigationChosen. The settings screen's result either closes this screen or
 * renames the friend. Map lifecycle calls are forwarded from onResume, onPause and onDestroy.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.api.UserInfoPresenter;
import com.ixvador.lookingfor.api.view.UserInfoView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.FriendsData;
import com.ixvador.lookingfor.bean.data.PositionData;
import com.ixvador.lookingfor.bean.response.UserInfoResponse;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.custview.CustMarkerView;
import com.ixvador.lookingfor.custview.dialog.SelectNavigationDialog;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

/**
 * 好友详情: the friend's last position on the map with the friend's avatar marker, and the way to
 * navigation, the friend's settings and the friend's track.
 */
@SuppressLint("SimpleDateFormat")
@Route(path = "/lookingfor/details")
public class DetailsActivity extends BaseActivity implements UserInfoView, SelectNavigationDialog.NavigationChoiceListener {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Taken from the map view in initViews, so it is null until then.
     */
    BaiduMap baiduMap;
    BitmapDescriptor markerIcon;
    /**
     * Set from the extra in initViews; the handlers below use it without a null check.
     */
    private FriendsData friend;
    /**
     * Stays false until onUserInfo reports vip == 1, so a track tap made before that answer
     * arrives passes false.
     */
    private boolean isVip;
    /**
     * Stays null when the friend has no position, which is why onDestroy checks it.
     */
    private Timer markerTimer;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initViews() {
        // The extra is a Serializable FriendsData; when it is missing the screen finishes before
        // any view is touched.
        friend = (FriendsData) getIntent().getSerializableExtra("friend_details");
        if (friend == null) {
            finish();
            return;
        }
        // The track screen needs to know whether I am VIP.
        new UserInfoPresenter(this).loadUserInfo();
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap = mapView.getMap();
        // The zoom is set first; the later newLatLng updates only move the centre and keep this
        // zoom.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18.0f));
        tvName.setText(friend.getFriend_nickname());
        if (StringUtils.isNotEmpty(friend.getHead_portrait())) {
            // Avatar paths are relative, so the upload domain from AppConfig is put in front of
            // them.
            String baseUrl = AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN);
            ImageLoader.load(this, baseUrl + friend.getHead_portrait(), imgAvatar);
        }
        if (!friend.hasPosition()) {
            // Without a position the map keeps a centre, and no marker is drawn.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.915533, 116.403851)));
            return;
        }
        PositionData position = friend.getPosition();
        LatLng pos = new LatLng(position.getLatitude(), position.getLongitude());
        tvPosition.setText(position.getName());
        // loc_time is in seconds.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(position.getLoc_time() * 1000L)));
        tvAddress.setText(position.getFormatted_address());
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(pos));
        CustMarkerView marker = new CustMarkerView(this);
        marker.setImgUrl(friend.getHead_portrait());
        marker.setAvater();
        // The marker is drawn after 500 ms, giving the avatar time to load.
        markerTimer = new Timer(true);
        // Timer(true) runs the task once on a daemon background thread, not on the main thread;
        // the task gets this activity, the marker view and the position.
        markerTimer.schedule(new DetailsMarkerTask(this, marker, pos), 500L);
    }

    /**
     * Lays the off-screen view out at its natural size and copies it from the drawing cache.
     */
    Bitmap getMarkerDisplayBitmap(View view) {
        // A view that is not attached has size zero until it is measured and laid out, and then
        // buildDrawingCache has nothing to draw.
        view.setDrawingCacheEnabled(true);
        // UNSPECIFIED with size 0 lets the view choose its own natural width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    @OnClick({R.id.btn_close, R.id.btn_navigation, R.id.btn_setting, R.id.btn_track})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_navigation:
                // With no position there is nowhere to route to, so the tap does nothing.
                if (friend.hasPosition()) {
                    new SelectNavigationDialog(this).setListener(this).show();
                }
                break;
            case R.id.btn_setting:
                Intent intent = new Intent(this, FriendSettingActivity.class);
                intent.putExtra("friend_details", friend);
                // Request code 1 is not checked in onActivityResult; only the result code decides
                // what happens.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_track:
                ARouter.getInstance().build("/lookingfor/track")
                        .withSerializable("friend_details", friend)
                        .withBoolean("isVip", isVip)
                        .navigation();
                break;
        }
    }

    /**
     * Opens the chosen map app's route to the friend; the toast tells when it is not installed.
     */
    @Override
    public void onNavigationChosen(String navigationType) {
        PositionData position = friend.getPosition();
        // Uses the place name, or the formatted address when the name is empty; it is URI-encoded
        // because it goes into a query string.
        String name = Uri.encode(StringUtils.isNotEmpty(position.getName()) ? position.getName() : position.getFormatted_address());
        Intent intent;
        String appName;
        if ("baidu".equals(navigationType)) {
            appName = getResString(R.string.navigation_dialog_bd_hint);
            // The stored coordinates go in as they are, and coord_type tells Baidu Maps which
            // system they are in.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                    + position.getLatitude() + "," + position.getLongitude() + "|name:" + name
                    + "&coord_type=bd09ll&mode=driving"));
            intent.setPackage("com.baidu.BaiduMap");
        } else {
            appName = getResString(R.string.navigation_dialog_gd_hint);
            // Gaode takes GCJ-02 coordinates; Baidu's BD-09 are converted.
            double x = position.getLongitude() - 0.0065;
            double y = position.getLatitude() - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                    + Uri.encode(getResString(R.string.app_name)) + "&dlat=" + z * Math.sin(theta)
                    + "&dlon=" + z * Math.cos(theta) + "&dname=" + name + "&dev=0&t=0"));
            // setPackage limits the intent to that one app, so resolveActivity returns null when
            // the app is not installed.
            intent.setPackage("com.autonavi.minimap");
        }
        // This check runs before startActivity, which would throw ActivityNotFoundException when
        // nothing can handle the intent.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtil.showToast(this, "您还没有安装" + appName);
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen answers RESULT_OK when the friend was deleted, 147 with a new remark.
        if (resultCode == RESULT_OK) {
            finish();
        } else if (resultCode == 147 && data != null) {
            friend.setFriend_nickname(data.getStringExtra("change_name"));
            tvName.setText(friend.getFriend_nickname());
        }
    }

    @Override
    public void onUserInfo(UserInfoResponse response) {
        if (response.isOK() && response.hasData()) {
            // Only vip == 1 sets the flag. A failed or empty answer leaves the earlier value.
            isVip = 1 == response.getData().getVip();
        }
    }

    /**
     * Errors from the user-info call are ignored, and isVip keeps its value.
     */
    @Override
    public void onError(Throwable error) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause, the reverse of the order in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the map is destroyed, so a marker task that has not run
        // yet never starts.
        if (markerTimer != null) {
            markerTimer.cancel();
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}
