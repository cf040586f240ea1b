/*
 * Bundles the feed's collaborators; most are javax.inject Providers resolved only when get() is
 * called, while the settings provider and main coroutine context are held directly.
 */
package app.imagine.feed

import app.feed2.FeatureSettingsProvider
import app.providers.CoroutineContextHolder
import javax.inject.Provider

class ImagineFeedDependencies(
    val likeRepository: Provider<*>,
    val videoGenerationRepository: Provider<*>,
    val actionHandler: Provider<*>,
    val imagineTabConfigController: FeatureSettingsProvider,
    val grokAnalytics: Provider<*>,
    val imagineLoggingHelper: Provider<*>,
    val mainContext: CoroutineContextHolder,
) {
    companion object
}
