/*
 * Acts as a ComponentContext by delegating to the given one, and adds a pager with one media
 * component per item in args.items, opened at args.selectedIndex. Selection and the close, save
 * and share actions come in through its methods; save and share act only on the page currently
 * shown.
 */
package app.navigation2

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.select
import ai.x.navigation.MediaPagerArgs
import app.analytics.AnalyticsEvent
import app.observe.valueOrNull
import kotlinx.coroutines.launch
import mediapager.MediaPagerComponent
import mediapager.MediaPagerComponentFactoryImpl
import pager.MediaPageConfig
import pages.PagerCallbacks

class DelegatingComponentContext(
    val componentContext: ComponentContext,
    args: MediaPagerArgs,
    val mediaPagerComponentFactory: MediaPagerComponentFactoryImpl,
    val callbacks: PagerCallbacks,
) : ComponentContext by componentContext {
    val navigation = PagesNavigation<MediaPageConfig>()

    /**
     * Each config wraps one item. The serializer lets configs be saved and restored, and the
     * factory builds each child from its own context and item.
     */
    val pages = childPages(
        source = navigation,
        serializer = MediaPageConfig.serializer(),
        initialPages = { Pages(args.items.map(::MediaPageConfig), args.selectedIndex) },
        childFactory = { config, context -> mediaPagerComponentFactory.create(context, config.item) },
    )

    /** The page shown, null while it isn't made. */
    val activePage: MediaPagerComponent? get() = valueOrNull(pages.value)

    fun selectPage(index: Int) = navigation.select(index)

    fun onCloseCtaActivated() = callbacks.onClose()

    fun onSaveCtaActivated() {
        val it = activePage ?: return
        // Tracking happens before launch, so the event is recorded even if the download later
        // fails.
        it.context.track(AnalyticsEvent.MEDIA_DOWNLOAD, mapOf("media_url" to it.item.url))
        it.scope.launch { it.download() }
    }

    fun onShareCtaActivated() {
        // Same null rule as onSaveCtaActivated, with share instead of download.
        val it = activePage ?: return
        it.context.track(AnalyticsEvent.MEDIA_SHARE, mapOf("media_url" to it.item.url))
        it.scope.launch { it.share() }
    }
}
