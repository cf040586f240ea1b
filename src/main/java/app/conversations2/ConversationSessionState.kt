/*
 * Bundles the main immediate coroutine context with providers for an Android Context and for the
 * active conversation id, which may be null.
 */
package app.conversations2

import android.content.Context
import app.providers.CoroutineContextHolder
import javax.inject.Provider

class ConversationSessionState constructor(
    val mainImmediateContext: CoroutineContextHolder,
    val dataSource: Provider<Context>,
    val activeConversationState: Provider<String?>,
) {
    companion object
}
