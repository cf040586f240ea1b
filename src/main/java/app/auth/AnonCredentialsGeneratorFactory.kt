package app.auth

import app.onboarding.OnboardingEventBuilder
import app.dispatchers.CoroutineContextHolder
import app.dispatchers.IoContextProvider
import app.account.AccountSessionStore
import app.analytics.Analytics
import app.di.ContextProvider
import app.di.Provider

/**
 * Holds providers rather than instances, so each get() resolves fresh dependencies and builds a
 * new generator.
 */
class AnonCredentialsGeneratorFactory(
    val appContext: ContextProvider,
    val credentialsRepository: app.inject.Provider<AccountSessionStore>,
    val grokAnalytics: app.inject.Provider<Analytics>,
    val sessionProvider: Provider<AuthServiceImpl>,
    val mainDispatcher: CoroutineContextHolder,
    val ioDispatcher: IoContextProvider,
) : Provider<AnonCredentialsGenerator> {
    /**
     * The onboarding event builder is not injected; a new one is made for every generator.
     */
    override fun get(): AnonCredentialsGenerator {
        return AnonCredentialsGenerator(
            appContext.get(),
            credentialsRepository.get(),
            grokAnalytics.get(),
            sessionProvider.get(),
            mainDispatcher.get(),
            ioDispatcher.get(),
            OnboardingEventBuilder()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers use create() without going through the Companion instance.
         */
        @JvmStatic
        fun create(
            appContext: ContextProvider,
            credentialsRepository: app.inject.Provider<AccountSessionStore>,
            grokAnalytics: app.inject.Provider<Analytics>,
            sessionProvider: Provider<AuthServiceImpl>,
            mainDispatcher: CoroutineContextHolder,
            ioDispatcher: IoContextProvider,
        ): AnonCredentialsGeneratorFactory {
            return AnonCredentialsGeneratorFactory(
                appContext,
                credentialsRepository,
                grokAnalytics,
                sessionProvider,
                mainDispatcher,
                ioDispatcher,
            )
        }
    }
}
