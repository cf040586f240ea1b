package mediascreen

import ai.x.navigation.MediaPagerArgs
import app.navigation2.DelegatingComponentContext
import com.arkivanov.decompose.ComponentContext
import pages.PagerCallbacks

/** Makes the media screen, the pager over MediaPagerArgs' pictures (RootComponent's MediaScreenComponentFactoryImpl). */
class MediaScreenComponentFactoryImpl(private val delegate: MediaScreenComponentFactoryDelegate) {
    fun create(componentContext: ComponentContext, args: MediaPagerArgs, callbacks: PagerCallbacks): DelegatingComponentContext =
        DelegatingComponentContext(componentContext, args, delegate.mediaPagerComponentFactory.get(), callbacks)
}
