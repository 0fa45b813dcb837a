/*
 * Shows a policy document whose HTML text is fetched by identity. initViews injects identity and
 * title from the launching intent, then creates the IdentityRequest presenter and prepares the
 * WebView; the presenter answers through onPolicyLoaded or onError, each of which hides the
 * loading indicator and then either renders the HTML or shows a toast. The WebView is detached and
 * destroyed in onDestroy.
 */
package com.ixvador.lookingfor.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.api.IdentityRequest;
import com.ixvador.lookingfor.api.view.PolicyView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.response.PolicyResponse;
import com.ixvador.lookingfor.util.StringUtils;
import com.ixvador.lookingfor.util.ToastUtil;

@Route(path = "/lookingfor/policy")
public class PolicyActivity extends BaseActivity implements PolicyView {

    /**
     * Set by ARouter injection from the identity extra; kept package-private so the injector in
     * this package can assign it.
     */
    String identity;

    String title;

    private IdentityRequest policyPresenter;

    @BindView(R.id.mWebview)
    WebView mWebview;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebview.setWebChromeClient(new PolicyChromeClient(this));
        mWebview.setWebViewClient(new PolicyWebViewClient(this));
        WebSettings webSetting = mWebview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSetting.setSupportZoom(false);//设置不支持缩放
        webSetting.setBuiltInZoomControls(false);//设置不使用内置缩放工具
        webSetting.setDisplayZoomControls(false);//设置不展现可缩放控件
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_policy_layout;
    }

    /**
     * Empty by default; initViews replaces it with the title extra when one is given.
     */
    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    protected void initViews() {
        // Must run before the checks below, since identity and title stay null until injected.
        ARouter.getInstance().inject(this);
        policyPresenter = new IdentityRequest(this);
        initWebView();
        if (StringUtils.isNotEmpty(title)) {
            setTitleText(title);
        }
        // Without an identity no request is made and the WebView stays blank.
        if (StringUtils.isNotEmpty(identity)) {
            policyPresenter.loadPolicy(identity);
        }
    }

    @Override
    public void onDestroy() {
        if (mWebview != null) {
            ViewParent parent = mWebview.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(mWebview);
            }

            mWebview.stopLoading();
            mWebview.getSettings().setJavaScriptEnabled(false);
            mWebview.clearHistory();
            mWebview.clearView();
            mWebview.removeAllViews();
            mWebview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {
        dismissLoading();
        ToastUtil.showToast(this, getResString(R.string.error_network));
    }

    @Override
    public void onPolicyLoaded(PolicyResponse response) {
        dismissLoading();
        // Both checks are needed: an OK status with no data falls through to the toast with the
        // server message.
        if (response.isOK() && response.hasData()) {
            mWebview.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "utf-8", null);
        } else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }
}
