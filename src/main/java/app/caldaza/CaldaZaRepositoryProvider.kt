/*
 * Provider that assembles a CaldaZaChatRepository. It resolves each injected dependency provider
 * at the moment a repository is requested.
 */
package app.caldaza

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.providers.IoContextProvider
import com.squareup.wire.GrpcClient
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a [CaldaZaChatRepository] from its injected dependencies.
 */
class CaldaZaRepositoryProvider(
    private val coroutineScope: Provider<CoroutineScope>,
    private val caldaZaGrpcClient: Provider<GrpcClient>,
    private val grokAnalytics: Provider<Analytics>,
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val ioContext: IoContextProvider,
) : Provider<CaldaZaChatRepository> {
    /**
     * Each call builds a new repository and calls get() on every dependency provider at that time.
     * The IoContextProvider is passed in for the dispatcher.
     */
    override fun get(): CaldaZaChatRepository =
        CaldaZaChatRepository(
            applicationScope = coroutineScope.get(),
            caldaZaGrpcClient = caldaZaGrpcClient.get(),
            grokAnalytics = grokAnalytics.get(),
            authInitialisationUseCase = authInitialisationUseCase.get(),
            ioCoroutineDispatcherProvider = ioContext.get(),
        )
}
