/*
 * A Dagger Factory that holds providers and calls get() on each inside its own get(). Every call
 * therefore builds a new ConversationRepository, and whether its dependencies are shared depends
 * on those providers. Arguments pass in the constructor's order, from the scope to the IO context.
 */
package media

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.grok.chat.ConversationRepository
import app.providers.IoContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the image edit's network service, a ConversationRepository on the gRPC clients, on each get().
 */
class ImageEditNetworkServiceFactory(
    private val coroutineScope: Provider<CoroutineScope>,
    private val clientRegistry: Provider<ClientRegistry>,
    private val analytics: Provider<Analytics>,
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val ioContext: IoContextProvider,
) : Factory<ConversationRepository> {
    override fun get(): ConversationRepository =
        ConversationRepository(
            coroutineScope.get(),
            clientRegistry.get(),
            analytics.get(),
            authInitialisationUseCase.get(),
            ioContext.get(),
        )
}
