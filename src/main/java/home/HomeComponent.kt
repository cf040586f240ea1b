/*
 * Runs the home page as a two-page pager: page 0 is the conversation and page 1 is the image feed.
 * The pager's status rule keeps the conversation created when it is not selected, and destroys the
 * image feed as soon as it is left. The feed's callbacks send back and close to page 0. They hand
 * upsell and opened images to the shared conversation callbacks.
 */
package home

import app.feed.SeedArgs
import app.imagine.feed.ImageFeedComponent
import app.imagine.feed.ImageFeedComponentFactory
import app.imagine.navigation.ScreenCallbacks
import app.media.post.MainFeedSource
import app.media.post.SeedConfig
import app.session.ConversationArgs
import app.session.ConversationCallbacks
import app.session.DefaultGrokConversationComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.Value
import conversation.ConversationComponentFactoryImpl
import grok.homeandhistory.Home
import kotlinx.serialization.builtins.serializer

/**
 * The home page of the home-and-history pager: its tabs, the conversation first, opened with the page's launch values, and
 * Imagine's main feed (the image feed component that RootComponent's home factory is given), made only while its tab is
 * shown. Back on the Imagine tab selects the conversation.
 */
class HomeComponent(
    componentContext: ComponentContext,
    config: Home,
    conversationComponentFactory: ConversationComponentFactoryImpl,
    imageFeedComponentFactory: ImageFeedComponentFactory,
    private val callbacks: ConversationCallbacks,
) : ComponentContext by componentContext {
    private val navigation = PagesNavigation<Int>()

    /**
     * Page keys are the ints 0 and 1. The start index is clamped, so an initialTabIndex of 5 opens
     * page 1 and -1 opens page 0. The pager handles the back button.
     */
    val pages: Value<ChildPages<Int, Any>> =
        childPages(
            source = navigation,
            serializer = Int.serializer(),
            initialPages = { Pages(listOf(0, 1), config.initialTabIndex.coerceIn(0, 1)) },
            pageStatus = { index, pages ->
                when (index) {
                    pages.selectedIndex -> ChildNavState.Status.RESUMED
                    // Page 0 stays created while page 1 is shown, so the conversation is not
                    // rebuilt on return.
                    0 -> ChildNavState.Status.CREATED
                    else -> ChildNavState.Status.DESTROYED
                }
            },
            handleBackButton = true,
        ) { page, context ->
            if (page == 0) {
                // A null initial id passes a null conversation id. The query and the model id are
                // passed as given.
                val args = ConversationArgs(config.initialConversationId?.id, config.initialConversationQuery, config.initialConversationModelId)
                ConversationPage(conversationComponentFactory.create(context, args, callbacks))
            } else {
                // A new feed is made each time page 1 is selected, because leaving it destroys the
                // old one.
                ImaginePage(imageFeedComponentFactory.create(context, FeedCallbacks(callbacks), SeedArgs(MainFeedSource, showCloseAll = false)))
            }
        }

    fun selectTab(index: Int) {
        navigation.select(index)
    }

    /** The Imagine tab's entry to the media library, which opens on the root above home. */
    fun openMediaLibrary() = callbacks.onMediaLibraryOpened()

    /** The Imagine tab's feed: back and close select the conversation; an opened image is a feed on the root above home. */
    private inner class FeedCallbacks(private val callbacks: ConversationCallbacks) : ScreenCallbacks {
        // Back and close both return to the conversation page instead of leaving home.
        override fun onNavigateBack() = selectTab(0)

        override fun onClose() = selectTab(0)

        override fun openUpsell(source: String) = callbacks.onUpsell(source)

        override fun navigateTo(seedConfig: SeedConfig) = callbacks.onImageFeedOpened(seedConfig)
    }
}

/** The home page's conversation tab. */
class ConversationPage(val component: DefaultGrokConversationComponent)

/** The home page's Imagine tab: the main image feed. */
class ImaginePage(val component: ImageFeedComponent)
