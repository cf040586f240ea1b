/*
 * OkHttp interceptor that tags the calling thread's socket traffic with a fixed TrafficStats tag
 * while the request runs.
 */
package app.auth.client;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.net.TrafficStats;

/**
 * <p>
 * 用于网络流量状态监测的拦截器。
 */
public final class TrafficStatsInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        int tagId = 0x58f;
        int oldTag = TrafficStats.getAndSetThreadStatsTag(tagId);

        // The finally block restores the previous tag even when proceed throws.
        try {
            return chain.proceed(request);
        } finally {
            TrafficStats.setThreadStatsTag(oldTag);
        }
    }
}
