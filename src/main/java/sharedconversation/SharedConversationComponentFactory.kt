/*
 * Declares how the pager gets a shared conversation component for a link's arguments and
 * callbacks.
 */
package sharedconversation

import app.ixlero.SharedConversationArgs
import callbacks.SharedConversationCallbacks
import com.arkivanov.decompose.ComponentContext

/** Opens a shared conversation in the home-and-history pager's slot. */
interface SharedConversationComponentFactory {
    fun create(componentContext: ComponentContext, args: SharedConversationArgs, callbacks: SharedConversationCallbacks): GrokSharedConversationComponent
}
