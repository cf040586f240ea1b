package app.settings2

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AuthServiceImpl
import app.preferences.BooleanPreferenceDataStore
import app.providers.CoroutineContextHolder
import javax.inject.Provider
import settings.GrokSettings
import userprofile.UserProfileStore

/**
 * Every dependency is a Provider, so none of these services is built when the view model is
 * created; each is obtained only when first requested.
 */
internal class RootViewModel(
    private val authService: Provider<AuthServiceImpl>,
    private val grokAnalytics: Provider<Analytics>,
    private val credentialsRepository: Provider<AccountSessionStore>,
    private val userProfileRepository: Provider<UserProfileStore>,
    private val grokSettings: Provider<GrokSettings>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    private val mainContext: CoroutineContextHolder,
    private val booleanPreferenceDataStore: Provider<BooleanPreferenceDataStore>,
    private val contextProvider: Provider<PermissionStateCompanion>,
) {
    companion object
}
