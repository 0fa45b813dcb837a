/*
 * Base for network repositories. The constructor builds an ApiService from the shared
 * RetrofitClient's Retrofit instance. subscribe runs a request observable on the I/O scheduler and
 * delivers its result or error on the Android main thread.
 */
package com.ixvador.lookingfor.base;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.ixvador.lookingfor.network.ApiService;
import com.ixvador.lookingfor.network.ResponseConsumer;
import com.ixvador.lookingfor.network.RetrofitClient;

import retrofit2.Retrofit;

/**
 * description: 基本Loader类
 */
@SuppressLint("CheckResult")
public class BaseRepository {

    protected RetrofitClient manager;
    protected Retrofit retrofit;

    protected ApiService apiService;

    public BaseRepository() {
        manager = RetrofitClient.getInstance();
        retrofit = manager.getRetrofit();
        apiService = retrofit.create(ApiService.class);
    }


    /**
     * 默认分配到I/O线程，回调到主线程
     */
    public <T extends BaseResponse> void subscribe(Observable<T> observable, ResponseConsumer<T> response, Consumer<Throwable> error) {
        // subscribeOn moves the upstream work to an I/O thread, and observeOn moves delivery of
        // both response and error to the main thread. The returned Disposable is not kept, so the
        // request cannot be cancelled from here.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response, error);

    }

}
