/*
 * Builds a SharedLinksRepo for Dagger, pulling each dependency from its provider when get() is
 * called. Every call constructs a fresh repository.
 */
package app.conversations

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.conversation.media.ResourceDateFormatter
import app.auth.AnonCredentialsGenerator
import app.providers.IoContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class SharedLinksRepoFactory(
    private val api: Provider<ClientRegistry>,
    private val grokAnalytics: Provider<Analytics>,
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val dateFormatter: Provider<ResourceDateFormatter>,
    private val scope: Provider<CoroutineScope>,
    private val ioContext: IoContextProvider,
) : Factory<SharedLinksRepo> {

    /**
     * The first four arguments are positional and must match the order of SharedLinksRepo's
     * constructor; scope and ioContext are passed by name. ioContext is an IoContextProvider
     * rather than a javax Provider, and its get() is called here too.
     */
    override fun get(): SharedLinksRepo {
        return SharedLinksRepo(api.get(),
            grokAnalytics.get(),
            authInitialisationUseCase.get(),
            dateFormatter.get(),
            scope = scope.get(),
            ioContext = ioContext.get())
    }

    companion object
}
