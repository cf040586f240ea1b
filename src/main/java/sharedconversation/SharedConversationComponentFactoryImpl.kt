/*
 * Builds each shared conversation component from the delegate's providers and its coroutine
 * context holder.
 */
package sharedconversation

import app.ixlero.SharedConversationArgs
import callbacks.SharedConversationCallbacks
import com.arkivanov.decompose.ComponentContext

/** The shared conversation's factory (RootComponent's sharedConversationComponentFactory). */
class SharedConversationComponentFactoryImpl(
    val delegate: SharedConversationComponentFactoryDelegate,
) : SharedConversationComponentFactory {
    /**
     * Every create reads the providers and the main context anew.
     */
    override fun create(componentContext: ComponentContext, args: SharedConversationArgs, callbacks: SharedConversationCallbacks) =
        with(delegate) { GrokSharedConversationComponent(componentContext, args, callbacks, repository.get(), sharer.get(), mainContext.get()) }
}
