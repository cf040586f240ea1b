/*
 * Groups the inputs whose names match fields of DefaultSuperGrokComponent: context, the main and
 * IO coroutine contexts, and Providers for the services and repositories. Values behind a Provider
 * are obtained through get() when needed rather than held directly.
 */
package app.billing

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AuthServiceImpl
import app.auth.client.ClientRegistry
import android.content.Context
import app.auth.AnonCredentialsGenerator
import app.providers.CoroutineContextHolder
import app.providers.IoContextProvider
import javax.inject.Provider

class SuperGrokDependencies(
    val context: Provider<Context>,
    val mainContext: CoroutineContextHolder,
    val ioContext: IoContextProvider,
    val grpcService: Provider<ClientRegistry>,
    val authService: Provider<AuthServiceImpl>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val grokAnalytics: Provider<Analytics>,
    val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>
) {
    companion object
}
