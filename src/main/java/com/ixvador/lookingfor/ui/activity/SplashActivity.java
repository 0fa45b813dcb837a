/*
 * Splash screen that loads remote config as soon as its views are set up. An OK reply stores the
 * upload domain, when the reply has data, and schedules SplashActivityNavigationTask once, 1600 ms
 * later, on a Timer. A failed or non-OK reply shows a toast and leaves the screen where it is.
 * onDestroy cancels the Timer so a pending task does not run after the activity is gone.
 */
package com.ixvador.lookingfor.ui.activity;

import com.ixvador.lookingfor.IApplication;
import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.config.AppConfig;
import com.ixvador.lookingfor.config.ConfigKeys;
import com.ixvador.lookingfor.api.ConfigPresenter;
import com.ixvador.lookingfor.api.view.SplashView;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.response.ConfigResponse;
import com.ixvador.lookingfor.util.ToastUtil;

import java.util.Timer;

public class SplashActivity extends BaseActivity implements SplashView {


    private ConfigPresenter presenter;

    /**
     * Created only after an OK config reply, so it can be null in onDestroy.
     */
    private Timer timer;



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        presenter = new ConfigPresenter(this);
        presenter.loadConfig();
    }

    @Override
    public void onConfigResponse(ConfigResponse response) {
        if (response.isOK()) {
            if (response.hasData()) {
                // Stored under UPLOAD_DOMAIN; RequestActivity prefixes avatar paths with it.
                AppConfig.getInstance(IApplication.getInstance()).put(ConfigKeys.UPLOAD_DOMAIN, response.getData().getUpload_domain());
            }
            timer = new Timer();
            // Scheduled even when the reply has no data. java.util.Timer runs the task on its own
            // background thread, not the main thread.
            timer.schedule(new SplashActivityNavigationTask(SplashActivity.this), 1600);
        } else {
            ToastUtil.showToast(this, response.getMsg());
        }
    }

    @Override
    public void onError(Throwable error) {
        ToastUtil.showToast(this, getResString(R.string.error_network));
    }

    @Override
    protected void onDestroy() {
        // The null check covers the cases where config failed or has not yet replied.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

}
