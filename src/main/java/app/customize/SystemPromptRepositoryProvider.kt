/*
 * Builds a new SystemPromptRepository on every get(), resolving each dependency from its own
 * Provider at that moment. Instances therefore share only what the injected objects themselves
 * share.
 */
package app.customize

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.auth.AnonCredentialsGenerator
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class SystemPromptRepositoryProvider(
    private val grpcService: Provider<ClientRegistry>,
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val grokAnalytics: Provider<Analytics>,
    private val promptStore: Provider<PromptStore>,
    private val ioContext: Provider<out CoroutineContext>,
) : Provider<SystemPromptRepository> {
    override fun get(): SystemPromptRepository {
        return SystemPromptRepository(
            clientProvider = grpcService.get(),
            authUseCase = authInitialisationUseCase.get(),
            analytics = grokAnalytics.get(),
            promptStore = promptStore.get(),
            ioContext = ioContext.get(),
        )
    }
}
