/*
 * Makes a HomeComponent and passes the config and callbacks through unchanged. The conversation
 * and image feed factories are resolved from their providers on every create call.
 */
package home

import app.session.ConversationCallbacks
import com.arkivanov.decompose.ComponentContext
import grok.homeandhistory.Home

/** The home page's factory (RootComponent's homeComponentFactory). */
class HomeComponentFactoryImpl(
    val delegate: HomeComponentFactoryDelegate,
) : HomeComponentFactory {
    override fun create(componentContext: ComponentContext, config: Home, callbacks: ConversationCallbacks): HomeComponent =
        HomeComponent(componentContext, config, delegate.conversationComponentFactory.get(), delegate.imageFeedComponentFactory.get(), callbacks)
}
