/*
 * Builds an ImageFeedComponent from a component context, screen callbacks and seed arguments,
 * taking each collaborator from ImageFeedDependencies at the moment create is called. Because
 * every dependency is read with get() inside create, each call asks the providers again, so
 * whether two components share instances depends on how each provider is scoped.
 */
package app.imagine.feed

import app.imagine.navigation.ScreenCallbacks
import app.feed.SeedArgs
import com.arkivanov.decompose.ComponentContext

class ImageFeedComponentFactory(private val dependencies: ImageFeedDependencies) {
    /**
     * Several dependency names differ from the parameters they fill; for example,
     * realtimeSessionProvider fills permissionRepository, credentialsRepository fills
     * accountSessionStore, and output becomes callbacks.
     */
    fun create(
        componentContext: ComponentContext,
        output: ScreenCallbacks,
        seedArgs: SeedArgs,
    ): ImageFeedComponent = ImageFeedComponent(
        componentContext = componentContext,
        callbacks = output,
        seedArgs = seedArgs,
        feedControllerFactory = dependencies.imageFeedControllerFactory.get(),
        featureSettingsLoader = dependencies.imagineConfigController.get(),
        imageWebSocketRegistry = dependencies.imageGenWebSocketConnectionRegistry.get(),
        mediaActionHandler = dependencies.actionHandler.get(),
        mainMediaViewModelFactory = dependencies.videoGenerationViewModelFactory.get(),
        permissionRepository = dependencies.realtimeSessionProvider.get(),
        featureConfigController = dependencies.featureConfigController.get(),
        likeRepository = dependencies.likeRepository.get(),
        analytics = dependencies.grokAnalytics.get(),
        ageGateManager = dependencies.ageGateManager.get(),
        videoGenerationRepository = dependencies.videoGenerationRepository.get(),
        accountSessionStore = dependencies.credentialsRepository.get(),
        preferenceStore = dependencies.booleanPreferenceDataStore.get(),
        imageAnalyticsLogger = dependencies.imagineLoggingHelper.get(),
        imageEditSession = dependencies.imageEditRepository.get(),
        coroutineScope = dependencies.coroutineScope.get(),
    )
}
