/*
 * initViews reads the friend, creates the two presenters and the freeze grid, and wires up the
 * share switch and the click handlers. onResume loads the friend's config, and its answer sets the
 * share switch, frozen and isVip. Share taps and freeze confirmations both go through
 * updateLocationShare, and every answer reloads the config so the screen matches the backend. A
 * remark change arrives in onActivityResult with code 147 and is passed on to the caller and to
 * the event bus. A successful delete posts an event, returns RESULT_OK and closes the screen.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.adapter.FreezingTimeAdapter;
import com.ixvador.lookingfor.adapter.FriendItemListener;
import com.ixvador.lookingfor.api.FriendLocationRequest;
import com.ixvador.lookingfor.api.ProfilePresenter;
import com.ixvador.lookingfor.api.view.FriendLocationView;
import com.ixvador.lookingfor.api.view.RegisterView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.FrConfigDetailResponse;
import com.ixvador.lookingfor.bean.data.FriendsData;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.custview.UMExpandLayout;
import com.ixvador.lookingfor.custview.dialog.VipDialog;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

import java.util.Arrays;

/**
 * 好友设置: sharing my position with one friend, freezing it for a while (VIP only), the friend's
 * remark, and deleting the friend. The friend comes in the "friend_details" extra.
 */
public class FriendSettingActivity extends BaseActivity implements FriendLocationView, RegisterView, FriendItemListener {
    /**
     * The freeze durations in hours, in the order of FreezingTimeAdapter's four rows.
     */
    private static final String[] FREEZE_HOURS = {"1", "2", "4", "8"};
    @BindView(R.id.img_friend_avater)
    ImageView imgFriendAvater;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_expand)
    UMExpandLayout layout_expand;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.switch_shared)
    Switch switchShared;
    @BindView(R.id.rv_freeze)
    RecyclerView rvFreeze;
    @BindView(R.id.btm_confirm)
    TextView btnConfirm;
    @BindView(R.id.switch_sos)
    Switch switchSos;
    private FriendsData friend;
    private FriendLocationRequest locationPresenter;
    private ProfilePresenter profilePresenter;
    private FreezingTimeAdapter freezingTimeAdapter;
    /**
     * Comes from is_vip in the config answer and decides whether the freeze section opens or the
     * VIP dialog appears.
     */
    private boolean isVip;
    /**
     * Comes from is_freeze_position and is sent back unchanged when only sharing is toggled.
     */
    private boolean frozen;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_friend_setting;
    }

    @Override
    protected void initViews() {
        friend = (FriendsData) getIntent().getSerializableExtra("friend_details");
        if (friend == null) {
            finish();
            return;
        }
        // This activity receives the answers of both presenters as their view interfaces.
        locationPresenter = new FriendLocationRequest(this);
        profilePresenter = new ProfilePresenter(this);
        tvName.setText(friend.getFriend_nickname());
        if (StringUtils.isNotEmpty(friend.getHead_portrait())) {
            String baseUrl = AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN);
            ImageLoader.load(this, baseUrl + friend.getHead_portrait(), imgFriendAvater);
        }
        // Only shows whether the friend is one of my emergency contacts.
        switchSos.setChecked("1".equals(friend.getIs_emergency_contact()));
        // The switch is disabled so the user cannot toggle it here.
        switchSos.setEnabled(false);
        freezingTimeAdapter = new FreezingTimeAdapter(this);
        freezingTimeAdapter.setItemListener(this);
        freezingTimeAdapter.setData(Arrays.asList(FREEZE_HOURS));
        // One grid column per duration puts all four options in a single row.
        rvFreeze.setLayoutManager(new GridLayoutManager(this, FREEZE_HOURS.length));
        rvFreeze.setAdapter(freezingTimeAdapter);
        // A click (not a programmatic setChecked) sends the switch's new state.
        switchShared.setOnClickListener(v -> {
            // The third argument keeps the current freeze flag and the hours are "0", whereas the
            // confirm button sends "1" and the chosen hours.
            locationPresenter.updateLocationShare(friend.getUser_id(), switchShared.isChecked() ? "1" : "0", frozen ? "1" : "0", "0");
            showLoading();
        });
        // tv_remark and btn_delete are not listed in @OnClick, so they are routed to the same
        // onClick here by method reference.
        findViewById(R.id.tv_remark).setOnClickListener(this::onClick);
        findViewById(R.id.btn_delete).setOnClickListener(this::onClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after the VIP page, so a new VIP can freeze at once.
        if (friend != null) {
            // The null guard covers the case where initViews found no friend and called finish.
            locationPresenter.loadFriendConfig(friend.getUser_id());
        }
    }

    @OnClick({R.id.btm_confirm, R.id.btn_close, R.id.layout_expand_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.layout_expand_setting:
                if (isVip) {
                    layout_expand.toggleExpand();
                } else {
                    // Non-VIP users get the VipDialog instead, and its listener routes to the VIP
                    // page.
                    new VipDialog(this).setListener(() -> ARouter.getInstance().build("/lookingfor/mine/vip").navigation()).show();
                }
                break;
            case R.id.btm_confirm:
                // The adapter's selected position indexes FREEZE_HOURS directly, so it must stay
                // between 0 and 3; for example, position 2 sends "4".
                locationPresenter.updateLocationShare(friend.getUser_id(), switchShared.isChecked() ? "1" : "0", "1",
                        FREEZE_HOURS[freezingTimeAdapter.getSelectedPosition()]);
                showLoading();
                break;
            case R.id.tv_remark:
                ARouter.getInstance().build("/lookingfor/mine/change/moible/name")
                        .withString("friend_id", String.valueOf(friend.getUser_id()))
                        .withString("name", friend.getFriend_nickname())
                        .navigation(this, 147);
                break;
            case R.id.btn_delete:
                // Deletion is keyed by the friend's phone, not by the user id.
                profilePresenter.deleteFriend(friend.getPhone());
                showLoading();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The choice is only stored; nothing is sent until confirm is tapped.
        freezingTimeAdapter.setSelectedPosition(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChangeNameActivity answers 147 with the new remark under "change_name".
        if (resultCode == 147 && data != null) {
            friend.setFriend_nickname(data.getStringExtra("change_name"));
            tvName.setText(friend.getFriend_nickname());
            // The same data is passed up, so DetailsActivity, which also handles 147, shows the
            // new name.
            setResult(147, data);
            EventData eventData = new EventData();
            eventData.setKey(EventNames.nameChange);
            // The event carries only a key and no value.
            EventBus.getInstance().post(eventData);
        }
    }

    @Override
    public void onFriendConfig(FrConfigDetailResponse response) {
        if (response.isOK() && response.hasData()) {
            // setChecked from code does not fire the switch's click listener, so restoring the
            // state sends no update.
            switchShared.setChecked("1".equals(response.getData().getIs_share_position()));
            frozen = "1".equals(response.getData().getIs_freeze_position());
            isVip = "1".equals(response.getData().getIs_vip());
        } else {
            // On failure the fields keep their earlier values.
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    @Override
    public void onLocationShareUpdated(BlankResponse response) {
        dismissLoading();
        ToastUtil.showToast(this, response.getMsg());
        if (response.isOK()) {
            // Only a successful update closes the freeze section. The config is reloaded after
            // every answer, including a refusal.
            layout_expand.collapse();
        }
        // The screen shows what the backend holds, also after a refusal.
        locationPresenter.loadFriendConfig(friend.getUser_id());
    }

    @Override
    public void onDeleteFriend(BlankResponse response) {
        dismissLoading();
        ToastUtil.showToast(this, response.getMsg());
        if (response.isOK()) {
            EventData eventData = new EventData();
            eventData.setKey(EventNames.deleteFriend);
            EventBus.getInstance().post(eventData);
            // DetailsActivity finishes itself when it sees RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Implemented for ProfilePresenter's view interface; this screen does nothing with it.
     */
    @Override
    public void onRegisterUpdated(BlankResponse response) {
    }

    @Override
    public void onError(Throwable error) {
        // Only hides the loading indicator and shows no message.
        dismissLoading();
    }
}
