package app.login

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AuthServiceImpl
import app.providers.CoroutineContextHolder
import javax.inject.Provider

/**
 * Holds the login feature's dependencies, each one wrapped in a Provider except the main
 * dispatcher.
 */
class LoginDependencies(
    val authService: Provider<AuthServiceImpl>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val sessionCookieStorage: Provider<SessionCookieStorage>,
    val grokAnalytics: Provider<Analytics>,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    val mainContext: CoroutineContextHolder,
) {
    companion object
}
