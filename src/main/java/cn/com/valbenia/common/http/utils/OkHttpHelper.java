/*
 * Hands out one shared OkHttp client through a lazily created singleton. getInstance creates the
 * helper under a class lock. getOkHttpClient is synchronized on the helper and builds the client
 * on its first call, from configOkhttp's builder plus a header-appending interceptor; every later
 * call returns that same client.
 */
package cn.com.valbenia.common.http.utils;

import cn.com.valbenia.common.http.AppendHeaderParamInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpHelper {

    private static OkHttpHelper clientHelper;

    private OkHttpClient mClient;

    public static OkHttpHelper getInstance() {
        if (clientHelper == null) {
            synchronized (OkHttpHelper.class) {
                if (clientHelper == null) {
                    clientHelper = new OkHttpHelper();
                }
            }
        }
        return clientHelper;
    }

    synchronized OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            mClient = configOkhttp().addInterceptor(new AppendHeaderParamInterceptor()).build();
        }
        return mClient;
    }

    private HttpLoggingInterceptor getLogInterceptor(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor
                .setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }


    /**
     * Sets 60-second connect, read and write timeouts and retries on connection failure. The
     * logging interceptor is set to level NONE, so it writes no request or response logs.
     */
    private OkHttpClient.Builder configOkhttp(){
        return new OkHttpClient.Builder()
                .addInterceptor(getLogInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
    }

}
