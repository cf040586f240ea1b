package mediapager

import app.media.post.MediaItem
import com.arkivanov.decompose.ComponentContext

/** Makes the media pager's pages (RootComponent's MediaPagerComponentFactoryImpl). */
class MediaPagerComponentFactoryImpl(private val delegate: MediaPagerComponentFactoryDelegate) {
    fun create(componentContext: ComponentContext, item: MediaItem): MediaPagerComponent =
        MediaPagerComponent(
            componentContext,
            item,
            delegate.mainContext.get(),
            delegate.permissionRequester.get(),
            delegate.mediaDownloader.get(),
            delegate.grokAnalytics.get(),
            delegate.grokShareChooser.get(),
        )
}
