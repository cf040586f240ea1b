package app.billing

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AuthServiceImpl
import app.auth.client.ClientRegistry
import app.cache.lambda.ContextProvider
import app.composer.CoroutineContextHolder
import app.composer.IoContextProvider
import app.flags.Provider
import app.worker.AuthInitialisationUseCase

/**
 * Groups what the subscription screen needs; most services come through Provider so they can be
 * fetched when used rather than built here.
 */
class SuperGrokDependencies(
    val context: ContextProvider,
    val mainContext: CoroutineContextHolder,
    val ioContext: IoContextProvider,
    val grpcService: Provider<ClientRegistry>,
    val authService: Provider<AuthServiceImpl>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val grokAnalytics: Provider<Analytics>,
    val authInitialisationUseCase: AuthInitialisationUseCase,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>
) {
    companion object
}
