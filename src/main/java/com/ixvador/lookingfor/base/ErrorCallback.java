/*
 * Callback that receives the Throwable when an operation fails.
 */
package com.ixvador.lookingfor.base;

/**
 * description: 错误异常回调
 */

public interface ErrorCallback<T> {
    void onError(Throwable error);
}
