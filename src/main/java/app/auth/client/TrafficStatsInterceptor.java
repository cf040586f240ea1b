package app.auth.client;

import app.calls.RealInterceptorChain;

import app.lists.Chain;
import app.lists.HttpResponse;
import app.lists.Interceptor;
import app.lists.Request;

import android.net.TrafficStats;

/**
 * <p>
 * 用于网络流量状态监测的拦截器。
 */
public final class TrafficStatsInterceptor implements Interceptor {
    @Override
    public final HttpResponse intercept(Chain chain) {
        Request request = ((RealInterceptorChain) chain).request;
        int tagId = 0x58f;
        // The previous tag is kept so that a pooled thread gets it back.
        int oldTag = TrafficStats.getAndSetThreadStatsTag(tagId);

        try {
            return ((RealInterceptorChain) chain).proceed(request);
        } finally {
            TrafficStats.setThreadStatsTag(oldTag);
        }
    }
}
