/*
 * Builds the Retrofit client for translation requests to the app's own server host and shares it
 * through a lazily created singleton. Every request passes a logging interceptor and then an
 * interceptor that appends the current token as a query parameter. The token is read from
 * TokenUtil on each request, so a later login takes effect without rebuilding the client.
 */
package com.telrilio.biz.manager;

import com.telrilio.base.Env;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.api.TranslateApi;
import com.telrilio.biz.pojo.Token;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TranslateYoudaoService {
    private static volatile TranslateYoudaoService instance = null;
    private OkHttpClient client;
    private Retrofit retrofit;

    /**
     * Same double-checked locking as the dictionary service, on the same ApiFactory class lock.
     */
    public static TranslateYoudaoService getInstance() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new TranslateYoudaoService();
                }
            }
        }
        return instance;
    }

    private TranslateYoudaoService() {
        init();
    }

    public void init() {
        Interceptor tokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // With no token, the literal text "token" is sent as the value, so the request
                // still goes out.
                Token token = TokenUtil.getToken();
                Request original = chain.request();

                // Request customization: add the token as a query parameter

                HttpUrl originalHttpUrl = original.url();
                // addQueryParameter appends, so a request that already has a token parameter ends
                // up with two.
                HttpUrl url = originalHttpUrl.newBuilder()
                        .addQueryParameter("token", token == null ? "token" : token.token)
                        .build();

                Request.Builder requestBuilder = original.newBuilder()
                        .url(url);

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.dd("OkHttp", message);
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Logging is added first, so it records each request before the token interceptor runs,
        // and logged URLs lack the token parameter.
        client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(tokenInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        // The base URL is read from Env only here; a later change to Env affects this client only
        // if init runs again.
        retrofit = new Retrofit.Builder()
                .baseUrl(Env.getEnv().SERVER_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Each call builds a new TranslateApi proxy.
     */
    public TranslateApi getApi() {
        return retrofit.create(TranslateApi.class);
    }

}
