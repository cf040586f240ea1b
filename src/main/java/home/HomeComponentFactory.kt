/*
 * Declares how the pager makes its home page from a context, the Home config and the conversation
 * callbacks.
 */
package home

import app.session.ConversationCallbacks
import com.arkivanov.decompose.ComponentContext
import grok.homeandhistory.Home

/** Makes the home page of the home-and-history pager (DefaultGrokHomeAndHistoryPagerComponent's homeComponentFactory). */
interface HomeComponentFactory {
    fun create(componentContext: ComponentContext, config: Home, callbacks: ConversationCallbacks): HomeComponent
}
