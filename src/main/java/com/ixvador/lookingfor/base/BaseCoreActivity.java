/*
 * Base activity that builds its loading dialog lazily from the subclass's createLoadingDialog and
 * shows it at most once at a time. It also holds a CompositeDisposable of subscriptions. onDestroy
 * dismisses the dialog and clears the subscriptions before the framework tears the screen down.
 */
package com.ixvador.lookingfor.base;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * description: 带进度框的基类
 */
public abstract class BaseCoreActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    /**
     * This screen's event bus subscriptions, disposed when it is destroyed.
     */
    protected final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * 创建进度框
     */
    protected abstract LoadingDialog createLoadingDialog();

    /**
     * 显示进度框; the dialog is created on first use.
     */
    public void showLoading() {
        // A dialog is not shown over a screen that is finishing, because its window may already be
        // going away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.showLoading();
        }
    }

    /**
     * 关闭进度框
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissLoading();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        // clear disposes every current subscription but leaves the container usable, unlike
        // dispose.
        subscriptions.clear();
        super.onDestroy();
    }
}
