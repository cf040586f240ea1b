/*
 * Supplies the immediate main dispatcher. It takes the dispatcher from
 * SingletonProviders.FOURTH_PROVIDER, which already returns the immediate main dispatcher, asks it
 * again for its immediate form and checks that result for null before returning it.
 */
package app.providers;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineContextHolder  implements Provider<MainCoroutineDispatcher> {
    public static final DependencyProviderCompanion Companion = new DependencyProviderCompanion();

    @Override
    public final MainCoroutineDispatcher get() {
        MainCoroutineDispatcher dispatcher = (MainCoroutineDispatcher) SingletonProviders.FOURTH_PROVIDER.get();
        MainCoroutineDispatcher immediate = dispatcher.getImmediate();
        Preconditions.checkNotNullFromProvides(immediate);
        return immediate;
    }
}
