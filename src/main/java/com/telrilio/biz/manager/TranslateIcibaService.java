/*
 * Builds the Retrofit client for the dictionary translation API at a fixed base URL and shares it
 * through a lazily created singleton. Every request and response body is logged through LogUtil,
 * connection failures are retried, and connecting times out after 15 seconds.
 */
package com.telrilio.biz.manager;

import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.api.TranslateApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TranslateIcibaService {
    private static volatile TranslateIcibaService instance = null;
    private OkHttpClient client;
    private Retrofit retrofit;

    /**
     * Double-checked locking: instance is volatile, so no thread sees a half-built object. The
     * lock is the ApiFactory class, which TranslateYoudaoService also uses, so the first calls of
     * both services run one at a time.
     */
    public static TranslateIcibaService getInstance() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new TranslateIcibaService();
                }
            }
        }
        return instance;
    }

    private TranslateIcibaService() {
        init();
    }

    /**
     * Calling init again replaces client and retrofit for later getApi calls.
     */
    public void init() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.dd("OkHttp", message);
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("http://dict-co.iciba.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Each call builds a new TranslateApi proxy from the current Retrofit.
     */
    public TranslateApi getApi() {
        return retrofit.create(TranslateApi.class);
    }

}
