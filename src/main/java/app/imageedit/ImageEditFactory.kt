/*
 * Builds an ImageEditSession on each get() call by asking every provider for its scope,
 * repository, controller and analytics, and creates a new EditSessionState for each session
 * instead of sharing one.
 */
package app.imageedit

import app.analytics.Analytics
import dagger.internal.Factory
import editsession.EditSessionState
import app.grok.chat.ConversationRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class ImageEditFactory(
        val coroutineScope: Provider<CoroutineScope>,
        val imageEditController: Provider<ImageEditController>,
        val conversationRepository: Provider<ConversationRepository>,
        val grokAnalytics: Provider<Analytics>
) : Factory<ImageEditSession> {
        override fun get() = ImageEditSession(coroutineScope.get(), conversationRepository.get(),
                EditSessionState(), imageEditController.get(), grokAnalytics.get())

}
