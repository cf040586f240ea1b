package grok.homeandhistory

import dispatch.CoroutineContextHolder
import inject.ContextProvider

/**
 * Every dependency is held as a provider rather than an instance; the main context comes through a
 * holder.
 */
class ComponentFactories(
	val homeComponentFactory: ContextProvider,
	val historyComponentFactory: ContextProvider,
	val sharedConversationComponentFactory: ContextProvider,
	val grokCustomizationComponentFactory: ContextProvider,
	val mainContext: CoroutineContextHolder,
) {
	companion object
}
