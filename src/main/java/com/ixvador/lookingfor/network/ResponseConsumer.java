/*
 * Base subscriber for API replies that intercepts the two expired-login codes before subclass code
 * sees them.
 */
package com.ixvador.lookingfor.network;

import com.ixvador.lookingfor.base.BaseResponse;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvador.lookingfor.config.UserSession;

import io.reactivex.functions.Consumer;

/**
 * 接口返回数据的处理基类
 */
public abstract class ResponseConsumer<T extends BaseResponse> implements Consumer<T> {

    @Override
    public void accept(T t) throws Exception {
        //登录状态失效，跳转登录页
        if (t.getExtcode() == 10002 || t.getExtcode() == 10003) {
            UserSession.clearLogin();
            ARouter.getInstance().build("/lookingfor/login").navigation();
        } else {
            // Every other extcode reaches handleResponse, so subclasses receive failure codes as
            // well as success.
            handleResponse(t);
        }
    }

    public abstract void handleResponse(T t);
}
