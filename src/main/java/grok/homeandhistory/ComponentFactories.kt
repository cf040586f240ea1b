package grok.homeandhistory

import app.providers.CoroutineContextHolder
import javax.inject.Provider

/**
 * Every dependency is held as a provider rather than an instance; the main context comes through a
 * holder.
 */
class ComponentFactories(
	val homeComponentFactory: Provider<*>,
	val historyComponentFactory: Provider<*>,
	val sharedConversationComponentFactory: Provider<*>,
	val grokCustomizationComponentFactory: Provider<*>,
	val mainContext: CoroutineContextHolder,
) {
	companion object
}
