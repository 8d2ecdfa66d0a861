/*
 * Builds each HttpService lazily on first request and keeps it for the life of the process, one
 * cached instance per server, all sharing the same client, Gson conversion and RxJava2 call
 * adapter.
 */
package cn.com.valbenia.common.http.utils;

import cn.com.valbenia.common.http.HttpService;
import cn.com.valbenia.common.http.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The three HttpService instances: account server, trade server and copy-trading server, all
 * over the one OkHttpClient of OkHttpHelper.
 */
public class RetrofitHelper {

    private static HttpService httpService;
    private static HttpService tradeHttpService;
    private static HttpService stHttpService;

    private static HttpService create(String baseUrl) {
        // Retrofit rejects a base URL that does not end in "/"; HttpUrl.serverUrl adds one, which
        // keeps this call from throwing.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpHelper.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpService.class);
    }

    /**
     * Synchronized on the class, so two threads asking at once still get the same instance; if
     * create throws, the field stays null and the next call tries again.
     */
    public static synchronized HttpService getHttpService() {
        if (httpService == null) {
            httpService = create(HttpUrl.BaseUrl);
        }
        return httpService;
    }

    public static synchronized HttpService getTradeHttpService() {
        if (tradeHttpService == null) {
            tradeHttpService = create(HttpUrl.BaseTradeUrl);
        }
        return tradeHttpService;
    }

    public static synchronized HttpService getStHttpService() {
        if (stHttpService == null) {
            stHttpService = create(HttpUrl.BaseStUrl);
        }
        return stHttpService;
    }
}
