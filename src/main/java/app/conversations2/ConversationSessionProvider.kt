package app.conversations2

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.di.InstanceFactory
import app.di.provider.Provider
import app.dispatchers.IoContextProvider
import app.worker.AuthInitialisationUseCase

class ConversationSessionProvider(
    val authInitialisationUseCase: AuthInitialisationUseCase,
    val ioContext: IoContextProvider,
    val api: Provider<ClientRegistry>,
    val grokAnalytics: Provider<Analytics>,
) : InstanceFactory<ConversationSearchDependencies> {
    override fun get(): ConversationSearchDependencies {
        // Each get() pulls fresh values from every provider and builds a new dependencies object.
        return ConversationSearchDependencies(api.get(), grokAnalytics.get(), authInitialisationUseCase.get(), ioContext.get())
    }

    companion object
}
