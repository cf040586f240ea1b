package children

import ai.x.navigation.ImageFeedArgs
import ai.x.navigation.MediaLibraryArgs
import app.media.post.OpenPost
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import dagger.internal.Factory
import imagine.MediaLibraryComponentFactoryImpl
import imagine.MediaLibraryScreen
import javax.inject.Provider

/** The media library destination's child helper (RootComponent's MediaLibraryChildHelperFactory): back pops it, a post opens in the feed above it. */
class MediaLibraryChildHelperFactory(
    private val mediaLibraryComponentFactory: Provider<MediaLibraryComponentFactoryImpl>,
) : Factory<RootChildHelper<MediaLibraryArgs>> {
    override fun get(): RootChildHelper<MediaLibraryArgs> = RootChildHelper { _, componentContext, navigation ->
        val library = mediaLibraryComponentFactory.get().create(
            componentContext,
            onBack = { navigation.pop() },
            openPost = { postId -> navigation.pushNew(ImageFeedArgs(seedConfig = OpenPost(postId), showCloseAll = true)) },
        )
        RootChild(library) { MediaLibraryScreen(library, it) }
    }
}
