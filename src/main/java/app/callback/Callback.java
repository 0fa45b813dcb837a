package app.callback;

/**
 * Receives start, result, error and completion events for one T-valued operation.
 */
public interface Callback<T> {
    void onComplete();
    void onStart(Disposable d);
    void onSuccess(T t);
    void onError(Throwable e);
}
