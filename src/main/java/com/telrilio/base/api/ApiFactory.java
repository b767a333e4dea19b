/*
 * A lazily created single holder for one OkHttpClient and one Retrofit instance. build must be
 * called once, with a context and an interceptor, before getApi or clearHttpCache. It sets a
 * 15-second connect timeout, retries on connection failure and adds a response disk cache. Debug
 * builds also log full request and response bodies. Retrofit points at the server host from Env
 * and parses bodies with Gson.
 */
package com.telrilio.base.api;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.telrilio.base.Env;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    private static volatile ApiFactory apiFactory;

    /**
     * Double-checked locking on a volatile field makes sure only one instance is created even when
     * several threads call this first.
     */
    public static ApiFactory getInstance() {
        if (apiFactory == null) {
            synchronized (ApiFactory.class) {
                if (apiFactory == null) {
                    apiFactory = new ApiFactory();
                }
            }
        }
        return apiFactory;
    }

    private OkHttpClient okHttpClient;
    private Retrofit builder;

    private ApiFactory() {
    }

    /**
     * 创建 OkHttpClient 与 Retrofit，调试包开启请求日志
     */
    public void build(Context context, Interceptor interceptor) {
        // The caller's interceptor is added before the logging interceptor, so in debug builds the
        // logged requests already carry its changes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor).retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS);
        if (AppUtils.isAppDebug()) {
            HttpLoggingInterceptor interceptor1 = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.d("OkHttp", message);
                }
            });
            interceptor1.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor1);
        }
        setCache(context, builder);
        okHttpClient = builder
                .build();
        this.builder = new Retrofit.Builder()
                .baseUrl(Env.getEnv().SERVER_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * 通过反射生成自定义 Api
     */
    public <T> T getApi(Class<T> serviceClass) {
        // Creates a proxy for the service interface; the Retrofit instance exists only after build
        // has run.
        return builder.create(serviceClass);
    }


    private void setCache(Context context, OkHttpClient.Builder okHttpClientBuilder) {

        File cacheDirectory = new File(context.getExternalCacheDir(), "responses");
        // 10 * 1024 * 1024 * 2 bytes is a 20 MiB cache limit, kept in a "responses" folder under
        // the external cache directory.
        Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024 * 2);
        okHttpClientBuilder.cache(cache);

    }

    public void clearHttpCache() {
        try {
            // Removes every stored response from the disk cache set up in build.
            okHttpClient.cache().evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
