package children

import ai.x.navigation.MediaPagerArgs
import com.arkivanov.decompose.router.stack.pop
import dagger.internal.Factory
import javax.inject.Provider
import mediascreen.MediaScreen
import mediascreen.MediaScreenComponentFactoryImpl
import pages.PagerCallbacks

/** The media pager destination's child helper (RootComponent's MediaPagerChildHelperFactory): closing pops it. */
class MediaPagerChildHelperFactory(
    private val mediaScreenComponentFactory: Provider<MediaScreenComponentFactoryImpl>,
) : Factory<RootChildHelper<MediaPagerArgs>> {
    override fun get(): RootChildHelper<MediaPagerArgs> = RootChildHelper { args, componentContext, navigation ->
        val screen = mediaScreenComponentFactory.get().create(componentContext, args, PagerCallbacks { navigation.pop() })
        RootChild(screen) { MediaScreen(screen, it) }
    }
}
