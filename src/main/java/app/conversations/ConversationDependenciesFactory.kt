/*
 * Builds a ConversationDependencies bundle for dependency injection: each call to get() resolves
 * the client registry, analytics, credentials generator, date formatter and IO context from their
 * providers and passes them into a new bundle.
 */
package app.conversations

import app.analytics.Analytics
import app.providers.IoContextProvider
import app.conversation.media.ResourceDateFormatter
import dagger.internal.Factory
import app.auth.client.ClientRegistry
import javax.inject.Provider
import app.auth.AnonCredentialsGenerator

/**
 * Holds providers instead of instances, so nothing is resolved until get() runs.
 */
class ConversationDependenciesFactory(
    val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    val ioContext: IoContextProvider,
    val api: Provider<ClientRegistry>,
    val grokAnalytics: Provider<Analytics>,
    val dateFormatter: Provider<ResourceDateFormatter>
) : Factory<ConversationDependencies> {
    /**
     * Each provider is resolved here, so the registry, analytics and formatter reflect
     * whatever those providers return per call.
     */
    override fun get(): ConversationDependencies = ConversationDependencies(
        registry = api.get(),
        analytics = grokAnalytics.get(),
        authSession = authInitialisationUseCase.get(),
        dateFormatter = dateFormatter.get(),
        ioContext = ioContext.get()
    )

    companion object
}
