package app.auth.client;

import app.inject.Provider;

/**
 * Returns a new interceptor on every get; only the provider itself is shared.
 */
public final class TrafficStatsInterceptorProvider implements Provider {
    public static final TrafficStatsInterceptorProvider INSTANCE = new TrafficStatsInterceptorProvider();

    @Override
    public final Object get() {
        return new TrafficStatsInterceptor();
    }
}
