package app.login

/**
 * Holds the login feature's dependencies, each one wrapped in an of.a_2 holder except the main
 * dispatcher.
 */
class LoginDependencies(
    val authService: of.a_2<AuthService>,
    val credentialsRepository: of.a_2<CredentialsRepository>,
    val sessionCookieStorage: of.a_2<SessionCookieStorage>,
    val grokAnalytics: of.a_2<MediaDiscoveryAnalyticsRecorderSend>,
    val featureConfigRepository: of.a_2<FeatureConfigRepository>,
    val mainContext: MainDispatcher,
    val grokMfaDateFormatter: of.a_2<GrokMfaDateFormatter>,
) {
    companion object
}
