package app.conversations

import app.analytics.Analytics
import io.IoContextProvider
import app.conversation.media.ResourceDateFormatter
import ne.c_2
import app.auth.client.ClientRegistry
import of.a_2
import app.worker.AuthInitialisationUseCase

/**
 * Builds a fresh ConversationDependencies on each get(), pulling every provider at that moment
 * rather than caching them.
 */
class ConversationDependenciesFactory(
    val authInitialisationUseCase: AuthInitialisationUseCase,
    val ioContext: IoContextProvider,
    val api: a_2<ClientRegistry>,
    val grokAnalytics: a_2<Analytics>,
    val dateFormatter: a_2<ResourceDateFormatter>
) : c_2<ConversationDependencies> {
    companion object

    /**
     * Each a_2 provider is resolved here, so the registry, analytics and formatter reflect
     * whatever those providers return per call.
     */
    override fun get(): ConversationDependencies = ConversationDependencies(
        registry = api.get(),
        analytics = grokAnalytics.get(),
        authSession = authInitialisationUseCase.get(),
        dateFormatter = dateFormatter.get(),
        ioContext = ioContext.get()
    )
}
