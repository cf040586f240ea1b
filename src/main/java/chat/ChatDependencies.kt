/*
 * Bundles untyped providers of chat dependencies; only the background-context provider may be
 * null.
 */
package chat

import javax.inject.Provider

class ChatDependencies(
    val controller: Provider<*>,
    val grokAnalytics: Provider<*>,
    val context: Provider<*>,
    val backgroundContext: Provider<*>?,
) {
    companion object
}
