/*
 * Makes the home-and-history pager and passes the config object, args and navigation callbacks
 * straight through. Each child factory and the main coroutine context are resolved from the
 * delegate's providers on every create call.
 */
package homeandhistory

import ai.x.navigation.HistoryAndHomeArgs
import app.callbacks.NavigationCallbacks
import com.arkivanov.decompose.ComponentContext
import config.GrokConfig
import grok.homeandhistory.ComponentFactories
import grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent

/** The home-and-history pager's factory (RootComponent's homeAndHistoryComponentFactory). */
class HomeAndHistoryComponentFactoryImpl(
    val delegate: ComponentFactories,
) {
    fun create(componentContext: ComponentContext, args: HistoryAndHomeArgs, callbacks: NavigationCallbacks): DefaultGrokHomeAndHistoryPagerComponent =
        with(delegate) {
            // The argument order follows the pager's constructor: context, args, callbacks,
            // config, then the factories and the main context.
            DefaultGrokHomeAndHistoryPagerComponent(
                componentContext, args, callbacks, GrokConfig, homeComponentFactory.get(), historyComponentFactory.get(),
                sharedConversationComponentFactory.get(), grokCustomizationComponentFactory.get(), mainContext.get(),
            )
        }
}
