/*
 * Configures HTTP clients and response conversion by overriding HttpConfigurer, and is exposed as
 * one INSTANCE. configureClient adds interceptors in a fixed order, adds debug-only logging,
 * installs a new dispatcher backed by its own thread pool and sets 60-second timeouts, then
 * returns the same builder. configureConverter builds a Gson with a custom KLineEntity adapter and
 * hands it to the given builder.
 */
package unnamed;

import cn.com.torrovo.common.http.HttpCodeInterceptor;
import cn.com.valbenia.common.utils.GsonUtil;
import cn.com.torrovo.util.domain.data.DomainHttpType;

import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpConfigurer extends HttpConfigurer {
   public static final OkHttpConfigurer INSTANCE = new OkHttpConfigurer();

   @Override
   public OkHttpClient.Builder configureClient(OkHttpClient.Builder okHttpBuilder, DomainHttpType domainHttpType) {
      // Add interceptors
      okHttpBuilder.addInterceptor(new HeaderInterceptor());
      // OkHttp runs application interceptors in the order they are added, so HeaderInterceptor
      // comes first and ResponseInterceptor last of these four, with the debug ones after.
      okHttpBuilder.addInterceptor(new HttpCodeInterceptor());
      okHttpBuilder.addInterceptor(new DomainSwitchInterceptor(domainHttpType));
      okHttpBuilder.addInterceptor(new ResponseInterceptor());

      if (DebugConfig.isDebug) {
         HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
         // BODY level logs full headers and bodies, and only when DebugConfig.isDebug is set.
         logger.setLevel(HttpLoggingInterceptor.Level.BODY);
         okHttpBuilder.addInterceptor(logger);
         Interceptor debugInterceptor = InterceptorProvider.getInstance().getInterceptor();
         if (debugInterceptor != null) {
            okHttpBuilder.addInterceptor(debugInterceptor);
         }
      }

      // Each call creates a new dispatcher and thread pool, so clients configured separately do
      // not share request limits.
      okHttpBuilder.dispatcher(INSTANCE.createDispatcher());
      okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS);
      okHttpBuilder.readTimeout(60, TimeUnit.SECONDS);
      okHttpBuilder.writeTimeout(60, TimeUnit.SECONDS);

      return okHttpBuilder;
   }

   @Override
   public XA2.b configureConverter(XA2.b retrofitBuilder) {
      Gson gson = new GsonBuilder()
              .registerTypeAdapter(KLineEntity.class, new GsonUtil.KlineEntityTypeAdapter())
              .create();
      retrofitBuilder.b(GP0.g(gson));
      return retrofitBuilder;
   }

   public final Dispatcher createDispatcher() {
      Dispatcher dispatcher = new Dispatcher(createExecutor());
      // At most 64 requests run at once in total and 5 per host; further calls wait inside the
      // dispatcher.
      dispatcher.setMaxRequests(64);
      dispatcher.setMaxRequestsPerHost(5);
      return dispatcher;
   }

   public final ExecutorService createExecutor() {
      // Core size 0 with a SynchronousQueue hands each task straight to an idle or new thread, and
      // idle threads end after 60 seconds.
      return new ThreadPoolExecutor(
              0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
              new SynchronousQueue<>(),
              new DispatcherThreadFactory());
   }

   public static final class DispatcherThreadFactory implements ThreadFactory {
      public static final void runSafely(final Runnable r) {
         // Catches every Throwable and logs only its message, so a failing task ends its thread
         // without reaching the uncaught-exception handler.
         try {
            r.run();
         } catch (Throwable t) {
            LogUtil.w("Exception in OkHttp thread: " + t.getMessage(), false, 2, null);
         }
      }

      @Override
      public Thread newThread(final Runnable r) {
         return new Thread(() -> runSafely(r), "Custom OkHttp Dispatcher");
      }
   }
}
