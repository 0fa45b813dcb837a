/*
 * Generic listener interface whose onStart receives an RxJava Disposable handle.
 */
package app.callback;

import io.reactivex.disposables.Disposable;

public interface Callback<T> {
    void onComplete();
    void onStart(Disposable d);
    void onSuccess(T t);
    void onError(Throwable e);
}
