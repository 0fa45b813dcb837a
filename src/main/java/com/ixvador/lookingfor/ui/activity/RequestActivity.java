/*
 * Shows one incoming friend request taken from push data (avatar, nickname, phone) and lets the
 * user accept or ignore it. Further requests posted on the event bus while this screen is open are
 * queued. Accepting goes through the presenter and waits for onFriendApplyHandled. Ignoring only
 * cancels the notification. After either outcome the next queued request replaces the current one,
 * and the activity finishes once the queue is empty.
 */
package com.ixvador.lookingfor.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.api.FriendApplyRequest;
import com.ixvador.lookingfor.api.view.ApplyMsgView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.PushData;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.ClickThrottle;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RequestActivity extends BaseActivity implements ApplyMsgView {

    @BindView(R.id.img_avatar_rk)
    ImageView imgAvatar;

    @BindView(R.id.tv_name_rk)
    TextView tvName;

    @BindView(R.id.tv_mobile_rk)
    TextView tvMoible;

    /**
     * The request now on screen; it is replaced by the head of the queue whenever the screen moves
     * to the next request.
     */
    private PushData pushData;
    private FriendApplyRequest presenter;

    private NotificationManager notificationManager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_request;
    }

    /**
     * FIFO of queued requests. It stays null until the first queued event arrives, which is why
     * the readers check for null.
     */
    private List<PushData> pendingPushes;

    private void showPushInfo() {
        // The avatar URL is the configured upload domain with the relative portrait path appended.
        // It is loaded only when that path is non-empty.
        if (StringUtils.isNotEmpty(pushData.getHead_portrait())) {
            ImageLoader.load(this, AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN)+pushData.getHead_portrait(), imgAvatar);
        }
        tvName.setText(String.format(getResString(R.string.request_hint_name), pushData.getNickname()));
        tvMoible.setText(String.format(getResString(R.string.request_hint_mobile), pushData.getPhone()));
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        ARouter.getInstance().inject(this);
        // A missing extra finishes the screen and returns early, before the presenter and the
        // event subscription exist.
        pushData = (PushData) getIntent().getSerializableExtra("push_data");
        if (pushData == null) {
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Kept for the ignore path, which cancels the notification of the request being dismissed.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        presenter = new FriendApplyRequest(this);
        showPushInfo();
        // Queue requests pushed while this one is still on screen
        subscriptions.add(EventBus.getInstance().getSubject()
                .map(o -> (EventData)o).subscribe(eventData -> {
                    // Only pushAddWindow events are queued; every other key is ignored.
                    if (EventNames.pushAddWindow.equals(eventData.getKey())) {
                        // This local shadows the field, so a new push is only added to the queue
                        // and does not replace the request on screen.
                        PushData pushData = (PushData) eventData.getValue();
                        if (pendingPushes==null) {
                            pendingPushes = new ArrayList<>();
                        }
                        pendingPushes.add(pushData);
                    }
                }));
    }

    @OnClick({R.id.btn_ignore_rk, R.id.btn_accept_rk})
    public void onClick(View v) {
        // A tap that ClickThrottle treats as too quick after the previous one is dropped.
        if (ClickThrottle.isRapidClick()) return;
        switch (v.getId()) {
            case R.id.btn_accept_rk:
                // Accepting does not move to the next request here; that happens in
                // onFriendApplyHandled once the server reply arrives.
                presenter.handleFriendApply(pushData.getFriend_apply_id(), true);
                showLoading();
                break;

            case R.id.btn_ignore_rk:
                // Ignoring makes no server call and only removes this request's notification.
                notificationManager.cancel(pushData.getNotifactionId());
                // Moves to the next request by taking the head of the queue. For example, with [A,
                // B] queued, ignoring shows A and leaves [B]; ignoring again shows B; a third
                // ignore finishes the screen.
                if (pendingPushes!=null&&pendingPushes.size()>0) {
                    pushData = pendingPushes.get(0);
                    pendingPushes.remove(0);
                    showPushInfo();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFriendApplyHandled(BlankResponse response) {
        dismissLoading();
        // When the reply is OK, the deleteFriend and noticeMessage events are posted in that
        // order, then the screen moves to the next request the same way ignoring does.
        if (response.isOK()) {
            EventData eventData = new EventData();
            eventData.setKey(EventNames.deleteFriend);
            EventBus.getInstance().post(eventData);
            eventData = new EventData();
            eventData.setKey(EventNames.noticeMessage);
            EventBus.getInstance().post(eventData);
            if (pendingPushes!=null&&pendingPushes.size()>0) {
                pushData = pendingPushes.get(0);
                pendingPushes.remove(0);
                showPushInfo();
            } else {
                finish();
            }
        } else {
            // When the reply is not OK, the same request stays on screen so the user can try
            // again.
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    @Override
    public void onError(Throwable error) {
        // A failed call only hides the loading indicator. The request stays showing and no message
        // is shown.
        dismissLoading();
    }
}
