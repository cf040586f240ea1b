/*
 * Builds a ConversationsRepository on demand and serves as its Dagger factory. The constructor
 * only stores the providers, so no dependency is resolved until get() runs. Each get() call then
 * resolves all seven and passes them in the repository's own parameter order.
 */
package app.conversations

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.auth.AnonCredentialsGenerator
import app.conversation.media.ResourceDateFormatter
import app.providers.IoContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor takes its parameters in a different order from the arguments get() passes on, so
 * any reordering here has to be matched by name, not by position.
 */
class ConversationRepoProvider(authInitialisationUseCase: Provider<AnonCredentialsGenerator>, ioContext: IoContextProvider, scope: Provider<CoroutineScope>, api: Provider<ClientRegistry>, grokAnalytics: Provider<Analytics>, dateFormatter: Provider<ResourceDateFormatter>, historyEvents: Provider<ConversationHistoryEvents>) : Factory<ConversationsRepository> {
    val apiProvider: Provider<ClientRegistry> = api
    val analyticsProvider: Provider<Analytics> = grokAnalytics
    val authInitialisation: Provider<AnonCredentialsGenerator> = authInitialisationUseCase
    val dateFormatterProvider: Provider<ResourceDateFormatter> = dateFormatter
    val scopeProvider: Provider<CoroutineScope> = scope
    val historyEventsProvider: Provider<ConversationHistoryEvents> = historyEvents
    val ioContextProvider: IoContextProvider = ioContext
    /**
     * Each call builds a new repository from the providers' current values.
     */
    override fun get(): ConversationsRepository = ConversationsRepository(apiProvider.get(), analyticsProvider.get(), authInitialisation.get(), dateFormatterProvider.get(), scopeProvider.get(), historyEventsProvider.get(), ioContextProvider.get())

    companion object
}
