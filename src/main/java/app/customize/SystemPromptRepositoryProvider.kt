package app.customize

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.worker.AuthInitialisationUseCase
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Each get() builds a new repository, resolving every dependency provider at that moment.
 */
class SystemPromptRepositoryProvider(
    private val grpcService: Provider<ClientRegistry>,
    private val authInitialisationUseCase: Provider<AuthInitialisationUseCase>,
    private val grokAnalytics: Provider<Analytics>,
    private val promptStore: Provider<PromptStore>,
    private val ioContext: Provider<CoroutineContext>,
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
