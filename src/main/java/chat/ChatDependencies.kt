package chat

import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Holds the chat dependencies; the background context may be null.
 */
class ChatDependencies(
    val controller: Provider<*>,
    val grokAnalytics: Provider<*>,
    val context: InstanceFactory<*>,
    val backgroundContext: InstanceFactory<*>?,
) {
    companion object
}
