/*
 * Builds AnonCredentialsGenerator instances from injected providers. Each get call resolves every
 * provider and both dispatcher holders anew, so separate generators may receive different
 * collaborators if the providers hand out new ones.
 */
package app.auth

import android.content.Context
import app.providers.CoroutineContextHolder
import app.providers.IoContextProvider
import app.account.AccountSessionStore
import app.analytics.Analytics
import javax.inject.Provider

class AnonCredentialsGeneratorFactory(
    val appContext: Provider<Context>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val grokAnalytics: Provider<Analytics>,
    val authServiceProvider: Provider<AuthServiceImpl>,
    val mainDispatcher: CoroutineContextHolder,
    val ioDispatcher: IoContextProvider,
) : Provider<AnonCredentialsGenerator> {
    /**
     * Arguments are passed by position in the constructor's order. Swapping the main and io lines
     * would still compile, because both fill CoroutineContext parameters.
     */
    override fun get(): AnonCredentialsGenerator {
        return AnonCredentialsGenerator(
            appContext.get(),
            credentialsRepository.get(),
            grokAnalytics.get(),
            authServiceProvider.get(),
            mainDispatcher.get(),
            ioDispatcher.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            credentialsRepository: Provider<AccountSessionStore>,
            grokAnalytics: Provider<Analytics>,
            authServiceProvider: Provider<AuthServiceImpl>,
            mainDispatcher: CoroutineContextHolder,
            ioDispatcher: IoContextProvider,
        ): AnonCredentialsGeneratorFactory {
            return AnonCredentialsGeneratorFactory(
                appContext,
                credentialsRepository,
                grokAnalytics,
                authServiceProvider,
                mainDispatcher,
                ioDispatcher,
            )
        }
    }
}
