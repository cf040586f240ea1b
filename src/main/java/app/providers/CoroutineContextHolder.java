package app.providers;

import app.inject.Provider;

import com.google.android.gms.internal.measurement.ScaffoldUtils;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Provides the immediate main dispatcher for code that must run on the main thread without
 * re-dispatching.
 */
public final class CoroutineContextHolder  implements Provider{
    public static final DependencyProviderCompanion Companion = new DependencyProviderCompanion();

    @Override
    public final Object get() {
        MainCoroutineDispatcher dispatcher = (MainCoroutineDispatcher) SingletonProviders.FOURTH_PROVIDER.get();
        // FOURTH_PROVIDER already returns the immediate dispatcher, and this asks it for its
        // immediate form again.
        MainCoroutineDispatcher immediate = dispatcher.getImmediate();
        ScaffoldUtils.checkNotNull(immediate, "Cannot return null from a non-@Nullable @Provides method");
        return immediate;
    }
}
