/*
 * Profile screen showing the avatar, nickname and vip badge, with entries for track, vip, contact,
 * feedback and settings. The header is driven only by event-bus messages: a userInfo event fills
 * it, vipUnlocked turns the badge on and loginOut resets it to the defaults. The cached userInfo
 * is passed to the settings and vip screens. The track entry posts a myTrack event instead of
 * navigating, and FriendFragment handles that event by opening the track page.
 */
package com.ixvador.lookingfor.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.base.BaseFragment;
import com.ixvador.lookingfor.bean.data.UserInfoData;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.StringUtils;

/**
 * 描述：我的
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_vip)
    ImageView imgVip;

    /**
     * Value of the last userInfo event; null before the first one and after logout, and passed on
     * as is to the settings and vip screens.
     */
    private UserInfoData userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // The header is filled only from bus events, so it stays blank until a userInfo event is
        // posted after this subscription. The subscription is disposed with the view.
        subscriptions.add(EventBus.getInstance().getSubject()
                .map(o -> (EventData) o)
                .subscribe((eventData) -> {
                    if (EventNames.userInfo.equals(eventData.getKey())) {
                        userInfo = (UserInfoData) eventData.getValue();
                        // The avatar is loaded only for a non-empty path, joined to the configured
                        // upload domain; an empty path leaves the current image in place.
                        if (StringUtils.isNotEmpty(userInfo.getHead_portrait())) {
                            String baseUrl = AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN);
                            ImageLoader.load(getActivity(), baseUrl + userInfo.getHead_portrait(), imgAvatar);
                        }
                        tvName.setText(userInfo.getNickname());
                        // A vip value other than 1 leaves the badge unchanged, so it is not
                        // switched off here; only loginOut resets it.
                        if (userInfo.getVip() == 1) imgVip.setImageResource(R.mipmap.icon_vip_on);

                    } else if (EventNames.vipUnlocked.equals(eventData.getKey())) {// vip 解锁
                        imgVip.setImageResource(R.mipmap.icon_vip_on);
                    } else if (EventNames.loginOut.equals(eventData.getKey())) {// 退出登录
                        // Restores the defaults that are shown before login.
                        tvName.setText("");
                        imgAvatar.setImageResource(R.mipmap.icon_default_avatar);
                        imgVip.setImageResource(R.mipmap.icon_vip_off);
                        userInfo = null;
                    }
                }));
    }

    @OnClick({R.id.ll_event, R.id.ll_vip, R.id.ll_contact, R.id.ll_feedback, R.id.ll_setting})
    public void onClick(View view) {
        // Several listener classes forward here, so routing depends only on the clicked view's id.
        switch (view.getId()) {
            case R.id.ll_event:// 我的轨迹
                // The event is posted only when logged in; otherwise the click does nothing.
                if (UserSession.isLoggedIn()) {
                    EventData data = new EventData();
                    data.setKey(EventNames.myTrack);
                    EventBus.getInstance().post(data);
                }
                break;
            case R.id.ll_contact:// 联系客服
                Postcard conPost = ARouter.getInstance().build("/lookingfor/mine/contact");
                conPost.navigation();
                break;
            case R.id.ll_feedback:// 意见反馈
                Postcard feedPost = ARouter.getInstance().build("/lookingfor/mine/feedback");
                feedPost.navigation();
                break;
            case R.id.ll_setting:// 设置
                Postcard setPost = ARouter.getInstance().build("/lookingfor/mine/setting");
                // userInfo is null here if no userInfo event has arrived yet, or after logout.
                setPost.withSerializable("userinfo", userInfo);
                setPost.navigation();
                break;
            case R.id.ll_vip:// 会员
                Postcard vipPost = ARouter.getInstance().build("/lookingfor/mine/vip");
                vipPost.withSerializable("userinfo", userInfo);
                vipPost.navigation();
                break;
        }
    }

}
