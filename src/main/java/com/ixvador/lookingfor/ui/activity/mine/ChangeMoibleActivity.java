/*
 * First step of changing the account's mobile number. The confirm button stays disabled until the
 * number field has text; a click sends an SMS code request through LoginPresenter and shows a
 * loading state. The presenter reports back through onBlankResponse or onError, both of which
 * dismiss loading; an OK response opens the new-number screen and closes this one.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.api.LoginPresenter;
import com.ixvador.lookingfor.api.view.ChangeMobileView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.util.ToastUtil;

@Route(path = "/lookingfor/mine/change/moible")
public class ChangeMoibleActivity extends BaseActivity implements ChangeMobileView {
    @BindView(R.id.edit_moible)
    EditText editMoible;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private LoginPresenter presenter;

    @Override
    public String getTitleText() {
        return getResString(R.string.title_change_moible);
    }

    @Override
    public void initData() {
        // Starts disabled because the field begins empty; the watcher below enables it as soon as
        // any text is entered.
        btnConfirm.setEnabled(false);
        editMoible.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables the button, and clearing the field disables it again;
                // no number format is checked here.
                btnConfirm.setEnabled(editable.length() > 0);
            }
        });
    }

    @Override
    protected void initViews() {
        // The presenter is created here and used by onClick, so a click is only expected once
        // initViews has run.
        presenter = new LoginPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_moible;
    }

    @Override
    public void onSmsResult(BlankResponse response) {

    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Sends the field's text as typed; showLoading is paired with the dismissLoading
                // in onBlankResponse or onError.
                presenter.sendSmsCode(editMoible.getText().toString());
                showLoading();
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
    }

    @Override
    public void onBlankResponse(BlankResponse response) {
        dismissLoading();
        // Only an OK response moves on; the toast with the server message is shown in both cases,
        // including after finish has been called.
        if (response.isOK()) {
            ARouter.getInstance().build("/lookingfor/mine/change/moible/new").navigation();
            finish();
        }
        ToastUtil.showToast(this, response.getMsg());
    }
}
