/*
 * Builds the media library child, ignoring the destination's arguments, and reuses the image
 * feed's stack callbacks, so back pops one entry and an opened post pushes a feed with close-all
 * shown.
 */
package children

import ai.x.navigation.MediaLibraryArgs
import dagger.internal.Factory
import imagine.MediaLibraryComponentFactoryImpl
import imagine.MediaLibraryScreen
import javax.inject.Provider

/** The media library destination's child helper (RootComponent's MediaLibraryChildHelperFactory): back pops it, a tapped post opens in a feed above it. */
class MediaLibraryChildHelperFactory(
    private val mediaLibraryComponentFactory: Provider<MediaLibraryComponentFactoryImpl>,
) : Factory<RootChildHelper<MediaLibraryArgs>> {
    override fun get(): RootChildHelper<MediaLibraryArgs> = RootChildHelper { _, componentContext, navigation ->
        val library = mediaLibraryComponentFactory.get().create(componentContext, ImageFeedChildHelperFactory.Callbacks(navigation))
        // Drawn by MediaLibraryScreen with the caller's modifier.
        RootChild(library) { MediaLibraryScreen(library, it) }
    }
}
