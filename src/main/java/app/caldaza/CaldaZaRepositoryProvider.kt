package app.caldaza

import analytics.AnalyticsProvider
import app.worker.AuthInitialisationUseCase
import di.ContextProvider
import di.Provider
import dispatchers.IoContextProvider
import app.grok.GrpcClientProvider

/**
 * Builds a [CaldaZaChatRepository] from its injected dependencies.
 */
class CaldaZaRepositoryProvider(
    private val coroutineScope: ContextProvider,
    private val caldaZaGrpcClient: GrpcClientProvider,
    private val grokAnalytics: AnalyticsProvider,
    private val authInitialisationUseCase: AuthInitialisationUseCase,
    private val ioContext: IoContextProvider,
) : Provider<CaldaZaChatRepository> {
    /**
     * Each call builds a new repository, resolving every dependency at that moment rather than
     * caching one instance.
     */
    override fun get(): CaldaZaChatRepository =
        CaldaZaChatRepository(
            applicationScope = coroutineScope.instance,
            caldaZaGrpcClient = caldaZaGrpcClient.get(),
            grokAnalytics = grokAnalytics.get(),
            authInitialisationUseCase = authInitialisationUseCase.get(),
            ioCoroutineDispatcherProvider = ioContext.get(),
        )
}
