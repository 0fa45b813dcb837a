package com.ixvador.lookingfor.base;

/**
 * description: 进度框接口
 */
public interface LoadingDialog {

    /**
     * 显示进度框
     */
    void showLoading();

    /**
     * 关闭进度框
     */
    void dismissLoading();


    /**
     * 是否显示
     */
    boolean isShowing();
}
