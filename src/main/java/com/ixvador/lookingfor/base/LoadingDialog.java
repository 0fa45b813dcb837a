package com.ixvador.lookingfor.base;

/**
 * description: 进度框接口
 */
public interface LoadingDialog {

    /**
     * 显示进度框
     */
    void show2();

    /**
     * 关闭进度框
     */
    void dismiss2();


    /**
     * 是否显示
     */
    boolean isShowing();
}
