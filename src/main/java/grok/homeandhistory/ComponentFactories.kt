/*
 * Bundles providers for the home, history, shared-conversation and customization component
 * factories with the main coroutine context holder, so each factory is obtained only when its
 * Provider's get() is called.
 */
package grok.homeandhistory

import app.providers.CoroutineContextHolder
import app.settings2.GrokCustomizationComponentFactory
import history.HistoryComponentFactory
import home.HomeComponentFactory
import javax.inject.Provider
import sharedconversation.SharedConversationComponentFactory

class ComponentFactories(
	val homeComponentFactory: Provider<out HomeComponentFactory>,
	val historyComponentFactory: Provider<out HistoryComponentFactory>,
	val sharedConversationComponentFactory: Provider<out SharedConversationComponentFactory>,
	val grokCustomizationComponentFactory: Provider<out GrokCustomizationComponentFactory>,
	val mainContext: CoroutineContextHolder,
) {
	companion object
}
