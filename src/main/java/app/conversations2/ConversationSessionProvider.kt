/*
 * A Dagger factory that builds ConversationSearchDependencies from the injected providers.
 */
package app.conversations2

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.auth.AnonCredentialsGenerator
import app.providers.IoContextProvider
import dagger.internal.Factory
import javax.inject.Provider

class ConversationSessionProvider(
    val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    val ioContext: IoContextProvider,
    val api: Provider<ClientRegistry>,
    val grokAnalytics: Provider<Analytics>,
) : Factory<ConversationSearchDependencies> {
    override fun get(): ConversationSearchDependencies {
        // Each call asks every provider again and builds a new dependency set, so the argument
        // order must match the constructor.
        return ConversationSearchDependencies(api.get(), grokAnalytics.get(), authInitialisationUseCase.get(), ioContext.get())
    }

    companion object
}
