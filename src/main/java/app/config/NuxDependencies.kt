package app.config

import coroutinecontext.CoroutineContextHolder
import providers.Provider

/**
 * Holds the main coroutine context and the providers that the onboarding flow needs.
 */
internal class NuxDependencies(
    val mainContext: CoroutineContextHolder,
    val featureConfigRepository: Provider,
    val booleanPreferenceDataStore: Provider,
) {
    companion object
}
