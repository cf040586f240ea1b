/*
 * Adapts the pager component's callbacks to plain two-argument functions, choosing the behaviour
 * by kind: 0 builds the shared-conversation child, and any other value handles a finished page
 * selection.
 */
package grok.homeandhistory

import callbacks.SharedConversationCallbacks
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.launch
import app.ixlero.SharedConversationArgs

class ComponentLambda(val component: DefaultGrokHomeAndHistoryPagerComponent, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind)
        {
            // Used as the childSlot factory: the dismiss callback empties the slot, and picking a
            // conversation launches PageSwitchCoroutine on the component's scope.
            0 -> {
                val args = p1 as SharedConversationArgs
                val ctx = p2 as ComponentContext
                return component.sharedConversationComponentFactory.create(
                    ctx,
                    args,
                    SharedConversationCallbacks(
                        { component.sharedConversationNavigation.dismiss() },
                        { conversationId: String ->
                            component.scope.launch(block = PageSwitchCoroutine(component, conversationId))
                        },
                    ),
                )
            }

            else -> {
                // navigation.select passes the new pages first and the old pages second; the casts
                // fail if that order changes.
                val newPages = p1 as Pages<*>
                val oldPages = p2 as Pages<*>
                component.scope.launch(block = PageChangeCoroutine(component, oldPages, newPages))
                return Unit
            }
        }
    }

}
