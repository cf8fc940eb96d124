/*
 * Holds one Retrofit instance for the app, built when the class loads. Its client passes every
 * request through RequestHeaderInterceptor, and the Gson converter maps bodies to objects.
 * createApi returns Retrofit's implementation of a service interface. baseUrl is read once from a
 * system property, with a local default, and is made to end in "/" because Retrofit requires that.
 */
package com.library.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口
 */
public class Http {

    /**
     * 服务器地址, 以"/"结尾; 由系统属性 ttx.base.url 设置
     */
    public static String baseUrl = withSlash(System.getProperty("ttx.base.url", "http://127.0.0.1:8088/"));

    /**
     * 登录后的sessionId, 未登录时为空
     */
    public static String sessionId;

    /**
     * Declared after baseUrl so that field is already set when this constructor reads it; changing
     * baseUrl later does not affect the Retrofit already built.
     */
    public static final Http http = new Http();

    private final Retrofit mRetrofit;

    private Http() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestHeaderInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // answers come back on the main thread, as Retrofit does by itself on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public <T> T createApi(Class<T> service) {
        return mRetrofit.create(service);
    }

    private static String withSlash(String url) {
        // Example: "host/api" becomes "host/api/", while a url already ending in "/" is kept as
        // is.
        return url.endsWith("/") ? url : url + "/";
    }
}
