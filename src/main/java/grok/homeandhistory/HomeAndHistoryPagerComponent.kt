package grok.homeandhistory

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import config.GrokConfig
import customization.GrokCustomizationComponentFactory
import history.HistoryComponentFactory
import home.ConversationPage
import home.HomeComponent
import home.HomeComponentFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ai.x.navigation.HistoryAndHomeArgs
import app.ixlero.SharedConversationArgs
import sharedconversation.SharedConversationComponentFactory

class DefaultGrokHomeAndHistoryPagerComponent(
  componentContext: ComponentContext,
  args: HistoryAndHomeArgs,
  val grokConfig: GrokConfig,
  val homeComponentFactory: HomeComponentFactory,
  val historyComponentFactory: HistoryComponentFactory,
  val sharedConversationComponentFactory: SharedConversationComponentFactory,
  grokCustomizationComponentFactory: GrokCustomizationComponentFactory,
  mainContext: CoroutineContext,
) : ComponentContext by componentContext {

  /**
   * The scope follows this component's lifecycle, so launched work ends when it is destroyed.
   */
  val scope = coroutineScope(mainContext)
  val grokCustomizationComponent =
    grokCustomizationComponentFactory.create(childContext(key = "GrokCustomizationComponent"))
  val navigation = PagesNavigation<Config>()
  /**
   * Pages are restored through ConfigCompanion's serializer, so Config subclasses must be listed
   * there.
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
   * The cast lets the untyped ComponentLambda serve as the typed child factory.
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
   * Swiping starts enabled.
   */
  val uiState = MutableStateFlow(PagerUiState(true))
  val state = uiState.asStateFlow()

  // Page 1 holds the home component
  fun refreshActiveChild() {
    // Returns quietly if page 1 is missing or not a home component.
    val homeComponent = pages.value.items.getOrNull(1)?.instance?.component as? HomeComponent
    homeComponent?.selectTab(0)
  }

  fun openConversation(conversationId: String, animate: Boolean) {
    val homeComponent = pages.value.items.getOrNull(1)?.instance?.component as? HomeComponent
    if (homeComponent != null) {
      // Only acts when the first home page is a conversation page; otherwise the request is
      // dropped.
      val page = homeComponent.pages.value.items.firstOrNull()?.instance
      if (page is ConversationPage) {
        page.component.openConversation(conversationId, animate)
      }
    }
  }

  fun selectPage(index: Int, isSwipeEnabled: Boolean) {
    // Swipe state is updated before navigation so the UI reflects it when the page changes.
    uiState.update { it.copy(isSwipeEnabled = isSwipeEnabled) }
    @Suppress("UNCHECKED_CAST")
    navigation.select(index, ComponentLambda(this, 1) as (Pages<Config>, Pages<Config>) -> Unit)
  }

  companion object
}
