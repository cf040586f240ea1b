/*
 * A javax.inject Provider whose get returns whatever SingletonProviders.FIRST_PROVIDER supplies at
 * call time, so the dispatcher is chosen there.
 */
package app.providers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides the default dispatcher by delegating to SingletonProviders.FIRST_PROVIDER.
 */
public final class DefaultDispatcherProvider implements Provider<CoroutineDispatcher> {

    public static final ConfigProviderCompanion Companion = new ConfigProviderCompanion();

    @Override
    public final CoroutineDispatcher get() {
        return SingletonProviders.FIRST_PROVIDER.get();
    }
}
