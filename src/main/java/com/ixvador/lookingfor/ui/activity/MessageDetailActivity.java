/*
 * Shows one message passed in the intent extra message_detail, picking the layout from its
 * jump_type. Type 1 shows title, time, abstract, optional picture and plain text content; type 2
 * hides the text layout and loads the message URL in a WebView; any other type keeps the text
 * header but renders the content as HTML in the WebView. The WebView is configured only for types
 * that use it and is detached and destroyed in onDestroy.
 */
package com.ixvador.lookingfor.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.MsgDetailData;
import com.ixvador.lookingfor.util.ImageLoader;
import com.ixvador.lookingfor.util.StringUtils;

@Route(path = "/lookingfor/message/detail")
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.layout_detail)
    LinearLayout layoutDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_abstract)
    TextView tvAbstract;
    @BindView(R.id.img_picture)
    ImageView imgPicture;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.mWebview)
    WebView mWebview;
    /**
     * Read from the intent in initViews; when it is missing the screen finishes before any view is
     * filled.
     */
    private MsgDetailData msgDetail;

    /**
     * Gives the WebView its chrome and page clients and settings with JavaScript on, no cache and
     * no zoom.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebview.setWebChromeClient(new MessageDetailChromeClient(this));
        mWebview.setWebViewClient(new MessageDetailWebViewClient(this));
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
        return R.layout.activity_message_detail;
    }

    @Override
    public String getTitleText() {
        return getResString(R.string.message_detail);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        // Null when the extra is absent, which the next check handles by finishing the screen.
        msgDetail = (MsgDetailData) getIntent().getSerializableExtra("message_detail");
        if (msgDetail == null) {
            finish();
            return;
        }
        // Type 1 never shows the WebView, so it is left unconfigured; type 2 and every other value
        // need it.
        if (msgDetail.getJump_type() != 1) {
            initWebView();
        }
        if (msgDetail.getJump_type() == 2) {
            layoutDetail.setVisibility(View.GONE);
            mWebview.setVisibility(View.VISIBLE);
            // 跳转到web
            if (StringUtils.isNotEmpty(msgDetail.getUrl())) {
                mWebview.loadUrl(msgDetail.getUrl());
            }
        } else {
            tvTitle.setText(msgDetail.getTitle());
            tvTime.setText(msgDetail.getCreate_time());
            tvAbstract.setText(msgDetail.getAbstract());
            if (StringUtils.isNotEmpty(msgDetail.getPicture())) {
                // The picture field is joined onto the UPLOAD_DOMAIN setting by plain
                // concatenation, so any separator between them must already be in one of the two
                // values.
                ImageLoader.loadWithPlaceholder(this,
                        AppConfig.getInstance(IApplication.getInstance()).getString(ConfigKeys.UPLOAD_DOMAIN) + msgDetail.getPicture(),
                        imgPicture);
            }
            if (msgDetail.getJump_type() == 1) {
                tvContent.setText(msgDetail.getContent());
            } else {
                tvContent.setVisibility(View.GONE);
                mWebview.setVisibility(View.VISIBLE);
                // With a null base URL and text/html, content is rendered as an HTML string rather
                // than fetched as an address.
                mWebview.loadDataWithBaseURL(null, msgDetail.getContent(),
                        "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is taken out of its parent first, then stopped, cleared and destroyed last,
        // since it must not be touched after destroy.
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
}
