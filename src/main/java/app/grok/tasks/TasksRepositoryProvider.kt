/*
 * A Dagger factory that assembles a TaskRequestContext from the client registry, the credentials
 * generator, analytics and the IO context.
 */
package app.grok.tasks

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import dagger.internal.Factory
import app.providers.IoContextProvider
import javax.inject.Provider
import app.auth.AnonCredentialsGenerator

class TasksRepositoryProvider(
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val ioContext: IoContextProvider,
    private val api: Provider<ClientRegistry>,
    private val analytics: Provider<Analytics>,
) : Factory<TaskRequestContext> {
    /**
     * Each call builds a new TaskRequestContext and reads every provider at that moment; whether
     * those providers return shared instances depends on their bindings.
     */
    override fun get(): TaskRequestContext =
        TaskRequestContext(
            registry = api.get(),
            credentialsGenerator = authInitialisationUseCase.get(),
            analytics = analytics.get(),
            context = ioContext.get(),
        )

    companion object
}
