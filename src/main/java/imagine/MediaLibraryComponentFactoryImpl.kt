/*
 * Builds the library's ImageFeedComponent2 from the delegate's providers. Each create() calls
 * get() on every provider and passes the values in the constructor's fixed order, so whether two
 * components share an instance is up to those providers.
 */
package imagine

import analytics2.ImageAnalyticsLogger
import app.analytics.Analytics
import app.caldaza.VideoGenerationRepository
import app.gating.MediaActionHandler
import app.imagine.feed.ImageFeedComponent2
import app.like.GrokMediaLikeRepository
import app.imagine.navigation.ScreenCallbacks
import com.arkivanov.decompose.ComponentContext

/** Makes the media library (RootComponent's MediaLibraryComponentFactoryImpl). */
class MediaLibraryComponentFactoryImpl(private val delegate: MediaLibraryComponentFactoryDelegate) {
    /**
     * Each get() result is cast to the concrete type the component takes. A provider that yields
     * any other type throws ClassCastException here, when the screen is created.
     */
    fun create(componentContext: ComponentContext, output: ScreenCallbacks): ImageFeedComponent2 =
        ImageFeedComponent2(
            componentContext,
            output,
            delegate.likeRepository.get() as GrokMediaLikeRepository,
            delegate.videoGenerationRepository.get() as VideoGenerationRepository,
            delegate.actionHandler.get() as MediaActionHandler,
            delegate.imagineTabConfigController.get(),
            delegate.grokAnalytics.get() as Analytics,
            delegate.imagineLoggingHelper.get() as ImageAnalyticsLogger,
            delegate.mainContext.get(),
        )
}
