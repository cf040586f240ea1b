package sharedconversation

import app.ixlero.SharedConversationArgs
import callbacks.SharedConversationCallbacks
import com.arkivanov.decompose.ComponentContext

/** The shared conversation's factory (RootComponent's sharedConversationComponentFactory). */
class SharedConversationComponentFactoryImpl(
    val delegate: SharedConversationComponentFactoryDelegate,
) : SharedConversationComponentFactory {
    /** The shared conversation's component (AppComponent2's rootViewModelProvider): what it is loaded with. */
    override fun create(componentContext: ComponentContext, args: SharedConversationArgs, callbacks: SharedConversationCallbacks): Any =
        delegate.repository.get()!!
}
