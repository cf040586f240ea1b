package app.config

import coroutinecontext.CoroutineContextHolder
import providers.Provider

/**
 * Holds the context and feature config provider for the what's-new flow.
 */
internal class WhatsNewDeps(
    val mainContext: CoroutineContextHolder,
    val featureConfigRepository: Provider,
) {
    companion object
}
