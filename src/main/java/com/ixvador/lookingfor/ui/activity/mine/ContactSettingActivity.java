/*
 * Edits or deletes one emergency contact whose id, name and mobile are injected from the launching
 * intent. initViews closes the screen if any of the three is missing, and otherwise fills the two
 * edit fields. The complete button either closes without a request when nothing changed or sends
 * an update, and the delete button sends a delete. A successful answer in onOperationResult sets
 * result 258 and closes the screen, which makes ContactActivity reload its list.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.api.SosContactRequest;
import com.ixvador.lookingfor.api.view.BlankResultView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.bean.response.SOSContactResponse;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

/**
 * Description: 紧急联系人－编辑
 */
@Route(path = "/lookingfor/mine/contact/setting")
public class ContactSettingActivity extends BaseActivity implements BlankResultView {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_moible)
    EditText editMoible;
    private SosContactRequest presenter;

    /**
     * These fields are package-private so the injector class in the same package can write them.
     */
    int emeId;
    String emeName;
    String emeMobile;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_emergency_contact_setting;
    }

    @Override
    protected void initViews() {
        // Injection must run before the check below, which reads the injected values.
        ARouter.getInstance().inject(this);
        // An id of 0 is what the injector leaves when eme_id is absent, so it counts as missing.
        if (emeId == 0 || StringUtils.isEmpty(emeName) || StringUtils.isEmpty(emeMobile)) {
            finish();
            return;
        }
        presenter = new SosContactRequest(this);
        editName.setText(emeName);
        editMoible.setText(emeMobile);
    }

    @OnClick(R.id.btn_delete)
    public void onClick(View view) {
        // Delete goes through deleteSosContact using the original number, not whatever is currently
        // in the text field.
        presenter.deleteSosContact(emeMobile);
        // The indicator is hidden again in onOperationResult or onError.
        showLoading();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
    }

    @Override
    public String getTitleText() {
        return getResString(R.string.emergency_contact_setting);
    }

    @Override
    public void onContactsLoaded(SOSContactResponse response) {
    }

    @Override
    public void onOperationResult(BlankResponse response) {
        dismissLoading();
        // Only a successful answer closes the screen. The server message is shown in either case.
        if (response.isOK()) {
            // 258 is the result code ContactActivity checks before reloading.
            setResult(258);
            finish();
        }
        ToastUtil.showToast(this, response.getMsg());
    }

    @Override
    public void initData() {
        setRightText(getResString(R.string.complete)).setOnClickListener(v -> {
            String name = editName.getText().toString();
            String mobile = editMoible.getText().toString();
            if (StringUtils.isEmpty(name)) {
                ToastUtil.showToast(this, getResString(R.string.emergency_contact_setting_name_tips));
                return;
            }
            if (StringUtils.isEmpty(mobile)) {
                ToastUtil.showToast(this, getResString(R.string.emergency_contact_setting_phone_tips));
                return;
            }
            // The comparison is against the injected values. Changing only the number from 123 to
            // 124 still sends an update carrying both fields.
            if (emeName.equals(name) && emeMobile.equals(mobile)) {
                finish();
            } else {
                presenter.updateSosContact(emeId, name, mobile);
                showLoading();
            }
        });
    }
}
