/*
 * Edits the signed-in user's profile, passed in as a serialized UserInfoData extra, and offers
 * logout. Changing the avatar takes two steps. Picking an image uploads the file at once through
 * ImageUploadPresenter, and its answer stores the server file name. Only the complete button then
 * sends that name to ProfileRequest, whose success posts an uploadAvatar event and closes the
 * screen. The name row opens a rename screen with request 147, and its result updates the label.
 * Logout clears the session, posts loginOut and opens the login route.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvador.lookingfor.IApplication;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.api.ImageUploadPresenter;
import com.ixvador.lookingfor.api.LoginRequest;
import com.ixvador.lookingfor.api.ProfileRequest;
import com.ixvador.lookingfor.api.view.AvatarUploadView;
import com.ixvador.lookingfor.api.view.ChangeNameView;
import com.ixvador.lookingfor.api.view.ProfileUpdateView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.UserInfoData;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.ImgResponse;
import com.ixvador.lookingfor.bean.response.LoginResponse;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.event.EventBus;
import com.ixvador.lookingfor.event.EventData;
import com.ixvador.lookingfor.event.EventNames;
import com.ixvador.lookingfor.util.ClickThrottle;
import com.ixvador.lookingfor.util.GlideEngine;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.TextMasker;
import com.ixvador.lookingfor.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import java.io.File;
import java.util.List;

@Route(path = "/lookingfor/mine/setting")
public class SettingActivity extends BaseActivity implements ProfileUpdateView, AvatarUploadView, ChangeNameView {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_moible)
    TextView tvMoible;
    /**
     * onActivityResult does not compare this code. It takes any RESULT_OK answer as a picker
     * result.
     */
    final int pickRequestCode = 1;
    private ProfileRequest profilePresenter;
    /**
     * Null until an upload succeeds. While it is empty, the complete button just closes the
     * screen.
     */
    private String avatarFilename;//头像文件名称
    private UserInfoData userInfo;
    private ImageUploadPresenter avatarPresenter;//头像上传操作人员
    private LoginRequest logoutPresenter;//用于退出登录
    private RxPermissions permissionHelper;//权限请求

    /**
     * Asks for camera permission first and opens the gallery only if it is granted. The returned
     * subscription is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void requestPickImage(int requestCode) {
        permissionHelper.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(SettingActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(new GlideEngine()) // the picker clears its engine on closing
                                .forResult(requestCode);
                    } else {
                        ToastUtil.showToast(this, getResString(R.string.need_permission_to_open_camera));
                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    public void initData() {
        setRightText(getResString(R.string.complete)).setOnClickListener(view -> {
            // After a successful upload, pressing complete sends the returned name and waits for
            // onSuccess. With no upload, or only failed ones, the screen closes without sending
            // anything.
            if (StringUtils.isNotEmpty(avatarFilename)) {
                profilePresenter.uploadHeadPortrait(avatarFilename);
                showLoading();
            } else {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        // Without the userinfo extra, the screen closes before any presenter is created.
        userInfo = (UserInfoData) getIntent().getSerializableExtra("userinfo");
        if (userInfo == null) {
            finish();
            return;
        }
        logoutPresenter = new LoginRequest(this);
        avatarPresenter = new ImageUploadPresenter(this);
        profilePresenter = new ProfileRequest(this);
        permissionHelper = new RxPermissions(this);
        // The stored avatar is a path, which is appended to the configured upload domain to form
        // the address to load.
        if (StringUtils.isNotEmpty(userInfo.getHead_portrait())) {
            ImageLoader.load(this, AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN) + userInfo.getHead_portrait(), imgAvatar);
        }
        tvName.setText(userInfo.getNickname());
        // The phone number is shown through TextMasker rather than as plain text.
        TextMasker.setMaskedText(tvMoible, userInfo.getPhone());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            // Only the first selected item is used. An empty or missing selection does nothing.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() < 1)
                return;
            String url = selectList.get(0).getPath();
            // The chosen image is displayed before the upload answers. No loading indicator is
            // shown for this upload.
            ImageLoader.loadWithBorder(this, url, imgAvatar);
            File file = new File(url);
            avatarPresenter.uploadImage(file);
        } else if (requestCode == 147) {
            if (resultCode == 147 && data != null) {
                String name = data.getStringExtra("change_name");
                // Only the label changes here. The label is also what the next rename screen
                // receives as its starting name.
                tvName.setText(name);
            }
        }
    }

    @OnClick({R.id.ll_avatar, R.id.ll_name, R.id.ll_moible, R.id.btn_logout})
    public void onClick(View view) {
        // Rapid repeat clicks are ignored on all four rows.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_avatar://设置头像
                requestPickImage(pickRequestCode);
                break;
            case R.id.ll_name://设置名字
                // The current label, not userInfo, is passed as the starting name, so an earlier
                // rename carries over.
                Postcard postcard = ARouter.getInstance().build("/lookingfor/mine/change/moible/name");
                postcard.withString("name", tvName.getText().toString());
                postcard.navigation(this, 147);
                break;
            case R.id.ll_moible://设置手机号
                // Started without a request code, so no result comes back to this screen.
                ARouter.getInstance().build("/lookingfor/mine/change/moible").navigation();
                break;
            case R.id.btn_logout://退出登录
                // No loading indicator is shown for logout, although onLogoutResult dismisses one.
                logoutPresenter.logout();
                break;
            default:
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only hides the indicator. No stored state such as avatarFilename is reset.
        dismissLoading();
    }

    /**
     * Left empty because this screen sends neither a code nor a login through LoginRequest.
     */
    @Override
    public void onSendCodeResponse(BlankResponse response) {
    }

    @Override
    public void onLoginResponse(LoginResponse response) {
    }

    @Override
    public void onLogoutResult(BlankResponse response) {
        dismissLoading();
        if (response.isOK()) {
            // The session is cleared first, then loginOut is posted and the login screen opened.
            // The screen closes only on success.
            UserSession.clearLogin();
            EventData eventData = new EventData();
            eventData.setKey(EventNames.loginOut);
            EventBus.getInstance().post(eventData);
            ARouter.getInstance().build("/lookingfor/login").navigation();
            finish();
        }
        ToastUtil.showToast(this, response.getMsg());
    }


    @Override
    public void onSuccess(BlankResponse response) {
        dismissLoading();
        // On failure the screen stays open and avatarFilename is kept, so pressing complete again
        // resends the same name.
        if (response.isOK()) {
            EventData eventData = new EventData();
            eventData.setKey(EventNames.uploadAvatar);
            EventBus.getInstance().post(eventData);
            finish();
        }
        ToastUtil.showToast(this, response.getMsg());
    }

    @Override
    public void onAvatarUploaded(ImgResponse response) {
        dismissLoading();
        if (response.isOK()) {
            // This is the name the complete button later sends. A failed upload leaves any earlier
            // name in place.
            avatarFilename = response.getData().getFilename();
        }
        ToastUtil.showToast(this, response.getMsg());
    }

    @Override
    public String getTitleText() {
        return getResString(R.string.person_information);
    }
}
