/*
 * Edits a display name: either the user's own nickname or a note name for a friend. Route extras
 * are injected first, then a save action in the title bar reads the field and sends one of two
 * ProfileRequest calls. On an OK result the new name is returned to the caller under result code
 * 147 and the screen closes.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.api.ProfileRequest;
import com.ixvador.lookingfor.api.view.ChangeNameView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

@Route(path = "/lookingfor/mine/change/moible/name")
public class ChangeNameActivity extends BaseActivity implements ChangeNameView {
    @BindView(R.id.edit_name)
    EditText editName;
    String friendId;
    String currentName;

    private ProfileRequest presenter;

    @Override
    public String getTitleText() {
        return getResString(R.string.title_change_name);
    }

    @Override
    public void initData() {
        // Injection has to come first, since the hint and the save handler read currentName and
        // friendId.
        ARouter.getInstance().inject(this);
        presenter = new ProfileRequest(this);
        TextView textView = setRightText(getResString(R.string.save));
        // The current name appears only as a hint, so an untouched field reads as empty and save
        // simply closes.
        editName.setHint(currentName);
        textView.setOnClickListener(view -> {
            String name = editName.getText().toString();
            // Nothing is sent for an empty name or an unchanged one: with currentName "Tom",
            // typing "Tom" just finishes.
            if (!StringUtils.isNotEmpty(name) || name.equals(currentName)) {
                finish();
                return;
            }

            if (StringUtils.isNotEmpty(friendId)) { //修改好友备注
                presenter.updateFriendNickname(friendId, name);
                showLoading();
            } else {        //修改自己的名称
                presenter.updateNickname(name);
                showLoading();
            }
        });
    }

    @Override
    protected void initViews() {
        if (StringUtils.isEmpty(friendId)) {
            setTitleText(getResString(R.string.title_change_nickname));
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
    }

    @Override
    public void onSuccess(BlankResponse response) {
        dismissLoading();
        if (response.isOK()) {
            Intent intent = new Intent();
            intent.putExtra("change_name", editName.getText().toString());
            // The caller receives the new name under the "change_name" extra with result code 147;
            // the server message is toasted whether or not the call succeeded.
            setResult(147, intent);
            finish();
        }
        ToastUtil.showToast(this, response.getMsg());
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_name;
    }


}
