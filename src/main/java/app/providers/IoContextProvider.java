/*
 * Supplies the IO dispatcher by delegating to SingletonProviders.SECOND_PROVIDER, whose kind 1
 * reads Dispatchers.getIO.
 */
package app.providers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoContextProvider implements Provider<CoroutineDispatcher> {
    public static final ConfigProviderCompanion Companion = new ConfigProviderCompanion();

    @Override
    public final CoroutineDispatcher get() {
        return SingletonProviders.SECOND_PROVIDER.get();
    }
}
