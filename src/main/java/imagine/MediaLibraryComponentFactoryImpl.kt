package imagine

import app.media.post.PostId
import com.arkivanov.decompose.ComponentContext

/** Makes the media library (RootComponent's MediaLibraryComponentFactoryImpl). */
class MediaLibraryComponentFactoryImpl(private val delegate: MediaLibraryComponentFactoryDelegate) {
    fun create(componentContext: ComponentContext, onBack: () -> Unit, openPost: (PostId) -> Unit): MediaLibraryComponent =
        MediaLibraryComponent(
            componentContext,
            delegate.likeRepository.get(),
            delegate.actionHandler.get(),
            delegate.imagineLoggingHelper.get(),
            delegate.mainContext.get(),
            onBack,
            openPost,
        )
}
