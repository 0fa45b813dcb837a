/*
 * Lets a user finish registration by choosing an avatar and entering a nickname. Tapping the
 * avatar asks for camera permission and opens the image picker; the picked file is previewed and
 * uploaded through ImageUploadPresenter, whose reply stores the server filename in avatarFilename.
 * Tapping enter sends that filename and the nickname through ProfilePresenter, and a successful
 * reply saves user status 2 and opens the main screen. The enter button starts disabled, and
 * NicknameTextWatcher is attached to the nickname field.
 */
package com.ixvador.lookingfor.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.UserSession;
import com.ixvador.lookingfor.api.ImageUploadPresenter;
import com.ixvador.lookingfor.api.ProfilePresenter;
import com.ixvador.lookingfor.api.view.AvatarUploadView;
import com.ixvador.lookingfor.api.view.RegisterView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.ImgResponse;
import com.ixvador.lookingfor.util.ClickThrottle;
import com.ixvador.lookingfor.util.GlideEngine;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import java.io.File;
import java.util.List;

@Route(path = "/lookingfor/registered")
public class RegisteredActivity extends BaseActivity implements RegisterView, AvatarUploadView {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.btn_enter)
    TextView btnEnter;
    private ProfilePresenter registerPresenter;
    private ImageUploadPresenter avatarUploadPresenter;
    private RxPermissions rxPermissions;

    /**
     * Server filename of the uploaded avatar; it stays empty until an upload succeeds, and enter
     * sends whatever value it holds at that moment.
     */
    private String avatarFilename;

    /**
     * Request code handed to the picker when it opens.
     */
    final int requestCode = 1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_registered_layout;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @SuppressLint("CheckResult")
    private void openPicker(int requestCodeAvatar) {
        rxPermissions.request(new String[]{Manifest.permission.CAMERA})
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(new GlideEngine()) // the picker clears its engine on closing
                                .forResult(requestCodeAvatar);
                    } else {
                        ToastUtil.showToast(this, getResString(R.string.permision_camera_denied));
                    }
                });
    }

    @Override
    public void initData() {
        // The button starts disabled, and the watcher on the nickname field is given this activity
        // so it can react to edits.
        btnEnter.setEnabled(false);
        editNickname.addTextChangedListener(new NicknameTextWatcher(this));
    }

    @Override
    protected void initViews() {
        registerPresenter = new ProfilePresenter(this);
        avatarUploadPresenter = new ImageUploadPresenter(this);
        rxPermissions = new RxPermissions(this);
        // Set to empty so enter sends an empty string rather than null until an upload succeeds.
        avatarFilename = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used; a missing or empty list does nothing.
            if (list != null && list.size() >= 1) {
                String path = list.get(0).getPath();
                // The local preview is shown before the upload returns and is not reverted if the
                // upload fails.
                ImageLoader.loadWithBorder(this,
                        path, imgAvatar);

                File file = new File(path);
                avatarUploadPresenter.uploadImage(file);
            }
        }
    }

    @OnClick({R.id.layout_avatar, R.id.btn_enter})
    public void onClick(View v) {
        // Returns early when ClickThrottle reports a rapid click, so a quick double tap does not
        // open the picker or send the profile twice.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_avatar:
                openPicker(requestCode);
                break;
            case R.id.btn_enter:
                // The loading indicator shown next is hidden again by onRegisterUpdated or
                // onError.
                registerPresenter.updateProfile(avatarFilename, editNickname.getText().toString());
                showLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteFriend(BlankResponse response) {

    }

    @Override
    public void onRegisterUpdated(BlankResponse response) {
        dismissLoading();
        // On failure the server message is shown and the user stays on this screen to try again.
        if (response.isOK()) {
            UserSession.saveUserStatus("2");
            ARouter.getInstance().build("/lookingfor/main").navigation();
        } else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    @Override
    public void onAvatarUploaded(ImgResponse response) {
        dismissLoading();
        if (response.isOK()) {
            // Only an OK reply replaces the filename, so a failed upload keeps the earlier value;
            // the server message is shown either way.
            avatarFilename = response.getData().getFilename();
        }
        ToastUtil.showToast(this, response.getMsg());
    }

    @Override
    public void onError(Throwable throwable) {
        dismissLoading();
        ToastUtil.showToast(this, getResString(R.string.error_network));
    }
}
