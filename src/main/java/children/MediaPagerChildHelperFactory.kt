/*
 * Builds the media pager child from the args and pager callbacks: close pops one entry, and an
 * opened url pushes an image feed seeded with that picture alone.
 */
package children

import ai.x.navigation.ImageFeedArgs
import ai.x.navigation.MediaPagerArgs
import app.media.post.ImageWithPrompt
import app.media.post.MainMediaOnly
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import dagger.internal.Factory
import grok.model.GrokMedia
import javax.inject.Provider
import mediascreen.MediaScreen
import mediascreen.MediaScreenComponentFactoryImpl
import pages.PagerCallbacks

/**
 * The media pager destination's child helper (RootComponent's MediaPagerChildHelperFactory): closing pops it; a picture
 * opened in Imagine is the image feed's main media alone above it, as the feed opens an edited image.
 */
class MediaPagerChildHelperFactory(
    private val mediaScreenComponentFactory: Provider<MediaScreenComponentFactoryImpl>,
) : Factory<RootChildHelper<MediaPagerArgs>> {
    /**
     * The url serves as both the media url and its stable item key, no prompt text is given, and
     * close-all is always shown on that feed.
     */
    override fun get(): RootChildHelper<MediaPagerArgs> = RootChildHelper { args, componentContext, navigation ->
        val callbacks = PagerCallbacks({ navigation.pop() }) { url ->
            navigation.pushNew(ImageFeedArgs(MainMediaOnly(ImageWithPrompt(GrokMedia(url = url, itemStableKey = url), "")), showCloseAll = true))
        }
        val screen = mediaScreenComponentFactory.get().create(componentContext, args, callbacks)
        // MediaScreen draws the component with the caller's modifier.
        RootChild(screen) { MediaScreen(screen, it) }
    }
}
