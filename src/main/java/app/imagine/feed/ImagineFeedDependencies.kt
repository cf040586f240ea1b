package app.imagine.feed

import app.flow.CoroutineContextHolder
import app.imaginetab.ImagineTabConfigController
import app.inject.Provider

/**
 * Holds the feed's collaborators; most are Providers so each dependency is resolved only when
 * requested.
 */
class ImagineFeedDependencies(
    val likeRepository: Provider<*>,
    val videoGenerationRepository: Provider<*>,
    val actionHandler: Provider<*>,
    val imagineTabConfigController: ImagineTabConfigController,
    val grokAnalytics: Provider<*>,
    val imagineLoggingHelper: Provider<*>,
    val mainContext: CoroutineContextHolder,
) {
    companion object
}
