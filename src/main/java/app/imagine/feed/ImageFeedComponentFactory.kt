package app.imagine.feed

import app.component.ComponentArgs
import app.feed.SeedArgs
import com.arkivanov.decompose.ComponentContext

/**
 * Holds only the dependency bundle; callers supply the per-screen context, output and seed
 * arguments for each component it creates.
 */
class ImageFeedComponentFactory(private val dependencies: ImageFeedDependencies) {
    /**
     * Each call resolves every dependency through its provider's get(), so a new
     * ImageFeedComponent receives whatever those providers return at that moment rather than
     * values captured when the factory was built.
     */
    fun create(
        componentContext: ComponentContext,
        output: ComponentArgs,
        seedArgs: SeedArgs,
    ): ImageFeedComponent = ImageFeedComponent(
        componentContext = componentContext,
        output = output,
        seedArgs = seedArgs,
        imageFeedController = dependencies.imageFeedControllerFactory.get(),
        imagineConfigController = dependencies.imagineConfigController.get(),
        imageGenWebSocketConnectionRegistry = dependencies.imageGenWebSocketConnectionRegistry.get(),
        actionHandler = dependencies.actionHandler.get(),
        mainMediaRepository = dependencies.mainMediaRepositoryFactory.get(),
        localGalleryController = dependencies.localGalleryController.get(),
        templatesRepository = dependencies.templatesRepository.get(),
        likeRepository = dependencies.likeRepository.get(),
        analytics = dependencies.grokAnalytics.get(),
        nordeRoRepository = dependencies.nordeRoRepository.get(),
        videoGenerationRepository = dependencies.videoGenerationRepository.get(),
        credentialsRepository = dependencies.credentialsRepository.get(),
        booleanPreferenceDataStore = dependencies.booleanPreferenceDataStore.get(),
        imagineLoggingHelper = dependencies.imagineLoggingHelper.get(),
        imageEditRepository = dependencies.imageEditRepository.get(),
        coroutineScope = dependencies.coroutineScope.get(),
    )
}
