/*
 * Sends free-text feedback. The confirm button checks the trimmed text, sends it through
 * FeedbackRequest and shows a loading indicator. onSubmitResult closes the screen only on success
 * and always shows the server message. A ContentTextWatcher built with this activity is attached
 * to the input field.
 */
package com.ixvador.lookingfor.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.api.FeedbackRequest;
import com.ixvador.lookingfor.api.view.FeedbackView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.response.BlankResponse;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

@Route(path = "/lookingfor/mine/feedback")
public class FeedbackActivity extends BaseActivity implements FeedbackView {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    private FeedbackRequest presenter;

    @Override
    protected void initViews() {

    }

    @Override
    public void initData() {
        // The presenter is created here and not in initViews, so confirm clicks rely on initData
        // having run.
        presenter = new FeedbackRequest(this);
        editContent.addTextChangedListener(new ContentTextWatcher(this));
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Whitespace-only input counts as empty, so three spaces show the tip and send
                // nothing. The text that is sent is trimmed the same way.
                if (StringUtils.isEmpty(editContent.getText().toString().trim())) {
                    ToastUtil.showToast(this, getResString(R.string.feedback_input_tips));
                    return;
                }
                presenter.sendFeedback(editContent.getText().toString().trim());
                showLoading();
                break;
            default:
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only hides the indicator. The typed text is left in place.
        dismissLoading();
    }

    @Override
    public void onSubmitResult(BlankResponse response) {
        dismissLoading();
        if (response.isOK()) {
            finish();
        }
        ToastUtil.showToast(this, response.getMsg());
    }

    @Override
    public String getTitleText() {
        return getResString(R.string.user_feedback);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }
}
