package cn.com.valbenia.common.http;

import java.io.IOException;

import unnamed.AppContextProvider;
import cn.com.valbenia.common.utils.AppUtil;
import cn.com.valbenia.common.utils.SystemUtil;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds to every request the headers that tell the server the kind of client: system type, app
 * version and the device's time zone.
 */
public class AppendHeaderParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("systemType", "android")
                .header("timeZone", String.valueOf(SystemUtil.getTimeZoneRawOffsetToHour()));
        if (AppContextProvider.getApp() != null) {
            builder.header("appVersion", AppUtil.getVersionName(AppContextProvider.getApp()));
        }
        return chain.proceed(builder.build());
    }
}
