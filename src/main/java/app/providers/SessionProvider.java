package app.providers;

import app.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides the default dispatcher by delegating to SingletonProviders.FIRST_PROVIDER.
 */
public final class SessionProvider implements Provider{

    public static final AttachmentContextSerializer Companion = new AttachmentContextSerializer();

    @Override
    public final Object get() {
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) SingletonProviders.FIRST_PROVIDER.get();
        return dispatcher;
    }
}
