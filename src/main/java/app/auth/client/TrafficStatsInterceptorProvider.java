/*
 * Provider with a shared INSTANCE; each get returns a fresh TrafficStatsInterceptor, so no two
 * callers share one.
 */
package app.auth.client;

import javax.inject.Provider;

public final class TrafficStatsInterceptorProvider implements Provider<TrafficStatsInterceptor> {
    public static final TrafficStatsInterceptorProvider INSTANCE = new TrafficStatsInterceptorProvider();

    @Override
    public final TrafficStatsInterceptor get() {
        return new TrafficStatsInterceptor();
    }
}
