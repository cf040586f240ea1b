/*
 * Hosts a two-page pager, with history at index 0 and home at index 1, plus an optional
 * shared-conversation slot, using Decompose navigation. child() turns each page Config into a
 * Child by calling the matching factory and wiring that factory's callbacks back to this
 * component. Page switches go through selectPage, which records the swipe flag in uiState before
 * selecting. Opening a conversation from history or from a shared conversation runs
 * PageSwitchCoroutine, which calls openConversation, selectPage and refreshActiveChild in that
 * order.
 */
package grok.homeandhistory

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import app.callbacks.NavigationCallbacks
import app.session.ConversationCallbacks
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import config.GrokConfig
import app.settings2.GrokCustomizationComponentFactory
import history.HistoryComponentFactory
import home.ConversationPage
import home.HomeComponent
import home.HomeComponentFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ai.x.navigation.HistoryAndHomeArgs
import app.ixlero.SharedConversationArgs
import sharedconversation.SharedConversationComponentFactory

class DefaultGrokHomeAndHistoryPagerComponent(
  componentContext: ComponentContext,
  args: HistoryAndHomeArgs,
  private val callbacks: NavigationCallbacks,
  val grokConfig: GrokConfig,
  val homeComponentFactory: HomeComponentFactory,
  val historyComponentFactory: HistoryComponentFactory,
  val sharedConversationComponentFactory: SharedConversationComponentFactory,
  grokCustomizationComponentFactory: GrokCustomizationComponentFactory,
  mainContext: CoroutineContext,
) : ComponentContext by componentContext {

  /**
   * Essenty ties this scope to the component's lifecycle, so coroutines launched from page
   * callbacks are cancelled when the component is destroyed.
   */
  val scope = coroutineScope(mainContext)
  /**
   * Created once in its own child context; the key must not clash with any other child context of
   * this component.
   */
  val grokCustomizationComponent =
    grokCustomizationComponentFactory.create(childContext(key = "GrokCustomizationComponent"))
  val navigation = PagesNavigation<Config>()
  /**
   * The initial pages come from args only when there is no saved state; otherwise the serializer
   * restores the saved Config list.
   */
  val pages =
    childPages(
      source = navigation,
      serializer = ConfigCompanion.serializer(),
      initialPages = { initialPages(args) },
      childFactory = this::child,
    )
  val sharedConversationNavigation = SlotNavigation<SharedConversationArgs>()

  /**
   * The cast gives ComponentLambda kind 0 the factory type that childSlot expects. The slot starts
   * filled only when args carry a shared conversation, and the back button dismisses it.
   */
  @Suppress("UNCHECKED_CAST")
  val sharedConversation =
    childSlot(
      source = sharedConversationNavigation,
      serializer = SharedConversationArgs.serializer(),
      initialConfiguration = { initialSharedConversation(args) },
      key = "shared_conversation",
      handleBackButton = true,
      childFactory = ComponentLambda(this, 0) as (SharedConversationArgs, ComponentContext) -> Any,
    )
  /**
   * Swiping starts enabled; each call to selectPage overwrites the flag.
   */
  val uiState = MutableStateFlow(PagerUiState(true))
  val state = uiState.asStateFlow()

  // Page 1 holds the home component
  fun refreshActiveChild() {
    val homeComponent = pages.value.items.getOrNull(1)?.instance?.component as? HomeComponent
    homeComponent?.selectTab(0)
  }

  fun openConversation(conversationId: String, animate: Boolean) {
    val homeComponent = pages.value.items.getOrNull(1)?.instance?.component as? HomeComponent
    if (homeComponent != null) {
      // Nothing happens when the home page is absent or is not a HomeComponent, or when its first
      // page is not a ConversationPage.
      val page = homeComponent.pages.value.items.firstOrNull()?.instance
      if (page is ConversationPage) {
        page.component.openConversation(conversationId, animate)
      }
    }
  }

  fun selectPage(index: Int, isSwipeEnabled: Boolean) {
    uiState.update { it.copy(isSwipeEnabled = isSwipeEnabled) }
    // When the selection completes, ComponentLambda kind 1 receives the new and old Pages and
    // launches PageChangeCoroutine. For example, onOpenHistory calls selectPage(0, true) to show
    // the history page with swiping on.
    @Suppress("UNCHECKED_CAST")
    navigation.select(index, ComponentLambda(this, 1) as (Pages<Config>, Pages<Config>) -> Unit)
  }

  /**
   * The when has no else branch, so each new Config subtype needs a case here; History is matched
   * as a single value and Home by type.
   */
  fun child(config: Config, componentContext: ComponentContext): Child =
    when (config) {
      // A conversation chosen on the history page opens on the home page.
      History -> Child(historyComponentFactory.create(componentContext) { id -> scope.launch(block = PageSwitchCoroutine(this, id)) })
      is Home -> Child(
        homeComponentFactory.create(
          componentContext,
          config,
          // The conversation's history button swipes to the history page; upsell, login, an image's feed and the library open on the root.
          ConversationCallbacks(
            onUpsell = callbacks.openUpsell,
            onOpenHistory = { selectPage(0, true) },
            onLogin = callbacks.openLogin,
            onMediaPagerOpened = callbacks.openMediaPager,
            onImageFeedOpened = callbacks.openImageFeed,
            onMediaLibraryOpened = callbacks.openMediaLibrary,
          ),
        ),
      )
    }

  /** A page of the pager: the history page's component or the home component. */
  class Child(val component: Any)

  companion object {
    /** The history page, then the home page with the launch's conversation, shown first. */
    fun initialPages(args: HistoryAndHomeArgs): Pages<Config> =
      Pages(
        listOf(
          History,
          Home(args.initialConversationId, args.initialConversationModelId, args.initialConversationQuery, args.initialTabIndex),
        ),
        selectedIndex = 1,
      )

    /**
     * Returns null, which leaves the slot empty, when args has no shared conversation; otherwise
     * it copies the conversation's id and url.
     */
    fun initialSharedConversation(args: HistoryAndHomeArgs): SharedConversationArgs? =
      args.sharedConversation?.let { SharedConversationArgs(it.id, it.url) }
  }
}

/** The pager's state: whether the user may swipe between its pages. */
data class PagerUiState(val isSwipeEnabled: Boolean)
