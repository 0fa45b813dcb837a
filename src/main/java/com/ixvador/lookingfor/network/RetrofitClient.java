/*
 * Holds one shared Retrofit instance, created lazily by getInstance. init builds an OkHttp client
 * that, when the https.pem asset loads, trusts only the certificates in it, sets timeouts, and
 * registers Gson parsing and RxJava 2 call adapters; getRetrofit then hands out that instance.
 */
package com.ixvador.lookingfor.network;

import com.ixvador.lookingfor.IApplication;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 */
public class RetrofitClient {

    private static Retrofit retrofit;
    private static RetrofitClient instance;

    /**
     * The first call creates and initializes the instance; later calls return it without running
     * init again, so a changed base URL property takes effect only before the first call.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
            instance.init();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public void init() {
        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        try {
            // If the asset cannot be opened, the error is printed and the client keeps the
            // platform's default trust.
            addCertificates(mBuilder, IApplication.getInstance().getAssets().open("https.pem"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Connecting times out after 15 s, reading and writing after 20 s;
        // retryOnConnectionFailure lets OkHttp retry a failed connection.
        mBuilder.connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).retryOnConnectionFailure(true);

        retrofit = new Retrofit.Builder()
                .client(mBuilder.build())
                //支持RxJava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //支持GSON
                .addConverterFactory(GsonConverterFactory.create())
                // The backend address is a setting: the system property lookingfor.baseUrl, else the app's own
                .baseUrl(System.getProperty("lookingfor.baseUrl", "https://api.example"))
                .build();
    }

    public void addCertificates(OkHttpClient.Builder builder, InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, which must happen before any entry is
            // added.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases count up from 0, so two streams are stored as "0" and "1".
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null) {
                        certificate.close();
                    }
                } catch (IOException ignored) {
                }
            }
            // Use it to build an X509 trust manager.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp needs the X509TrustManager together with the socket factory, so anything but
            // exactly one such manager stops the setup.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            // Any failure here is printed and swallowed, leaving the builder's socket factory
            // unchanged.
            e.printStackTrace();
        }
    }
}
