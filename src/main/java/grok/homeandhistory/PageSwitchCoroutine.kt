/*
 * Coroutine body run on the pager's scope: it opens the conversation without animation, waits 250
 * ms, then shows the home page with swiping on and resets its tab to 0.
 */
package grok.homeandhistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PageSwitchCoroutine(
  val component: DefaultGrokHomeAndHistoryPagerComponent,
  val conversationId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        component.openConversation(conversationId, false)
        delay(250)
        component.selectPage(1, true)
        component.refreshActiveChild()
    }
}
