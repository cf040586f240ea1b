package imagine

import app.imagine.feed.ImageFeedComponent2
import app.imagine.navigation.ScreenCallbacks
import com.arkivanov.decompose.ComponentContext

/** Makes the media library (RootComponent's MediaLibraryComponentFactoryImpl). */
class MediaLibraryComponentFactoryImpl(private val delegate: MediaLibraryComponentFactoryDelegate) {
    fun create(componentContext: ComponentContext, output: ScreenCallbacks): ImageFeedComponent2 =
        ImageFeedComponent2(
            componentContext,
            output,
            delegate.likeRepository.get(),
            delegate.videoGenerationRepository.get(),
            delegate.actionHandler.get(),
            delegate.imagineConfigController.get(),
            delegate.grokAnalytics.get(),
            delegate.imagineLoggingHelper.get(),
            delegate.mainContext.get(),
        )
}
