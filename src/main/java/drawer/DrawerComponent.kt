/*
 * Builds the drawer from a history list, created as soon as the drawer is, and a slot that shows
 * one page over it. createPage makes the slot's child and wires every exit of the settings or
 * tasks page to dismiss the slot. The tasks page opens only after a suspend check of its flag, run
 * in a scope bound to the drawer's lifecycle.
 */
package drawer

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.page.PageFactory
import app.ui.pages.PagesComponentImpl
import app.ui.pages.TaggedHolder
import history.HistoryComponent
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/**
 * The drawer, the home-and-history pager's history page: the conversation history, with the settings screen or the
 * scheduled tasks opened over it. Back, or leaving either, closes it; the tasks open only
 * while their flag is on.
 */
class DrawerComponent(
    componentContext: ComponentContext,
    private val delegate: DrawerComponentFactoryDelegate,
    private val onOpenConversation: (conversationId: String) -> Unit,
) : ComponentContext by componentContext {
    /** The history list; a conversation tapped there opens on the pager's home page. */
    val history: HistoryComponent = delegate.historyComponentFactory.get().create(childContext("history"), onOpenConversation)

    /**
     * Tied to this component's lifecycle, so a flag check still pending is cancelled when the
     * component is destroyed.
     */
    private val scope = coroutineScope(delegate.mainContext.get())
    private val navigation = SlotNavigation<Page>()

    /** The settings screen's DefaultSettingsComponent or the tasks page's pager over the task list's ConfigHolder. */
    val page: Value<ChildSlot<Page, Any>> =
        childSlot(source = navigation, serializer = Page.serializer(), handleBackButton = true, childFactory = ::createPage)

    fun openSettings() {
        navigation.activate(Page.Settings)
    }

    /** Whether the scheduled tasks are offered: their flag. */
    suspend fun tasksEnabled(): Boolean = delegate.tasksFlag.get().isEnabled()

    fun openTasks() {
        // The flag is read again on each tap; when it is off, the tap does nothing.
        scope.launch { if (tasksEnabled()) navigation.activate(Page.Tasks) }
    }

    private fun createPage(page: Page, context: ComponentContext): Any {
        // Every exit of either page uses this, so leaving any of them returns to the history list.
        val close = { navigation.dismiss() }
        return when (page) {
            // Signing out or in clears the credentials first; the root then rebuilds for the new session.
            Page.Settings -> delegate.settingsComponentFactory.get().create(context, onBack = close, onClear = close, onReset = close)
            // The app bar's new task opens the form over the task list.
            Page.Tasks -> {
                // The holder goes to the pager before the list exists. Once the page factory
                // builds the list, valueA is replaced by a call that upserts null into the list's
                // overlay.
                val newTask = TaggedHolder {}
                PagesComponentImpl(context, newTask, PageFactory { _, pageContext, _ ->
                    delegate.tasksComponentFactory.get().create(pageContext, openAgents = close, onBack = close, openConversation = onOpenConversation)
                        .also { list -> newTask.valueA = { list.getOverlay().upsert(null) } }
                })
            }
        }
    }

    /**
     * Pages are serializable, so the open page is saved with the component and restored after
     * recreation.
     */
    @Serializable
    sealed interface Page {
        @Serializable
        data object Settings : Page

        @Serializable
        data object Tasks : Page
    }
}
