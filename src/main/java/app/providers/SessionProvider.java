package app.providers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides the default dispatcher by delegating to SingletonProviders.FIRST_PROVIDER.
 */
public final class SessionProvider implements Provider<CoroutineDispatcher> {

    public static final ConfigProviderCompanion Companion = new ConfigProviderCompanion();

    @Override
    public final CoroutineDispatcher get() {
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) SingletonProviders.FIRST_PROVIDER.get();
        return dispatcher;
    }
}
