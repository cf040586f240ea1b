package app.imageedit

import app.analytics.Analytics
import app.imageedit.ImageEditSession
import di.ContextProvider
import di.Factory
import editsession.EditSessionState
import app.grok.chat.ConversationRepository
import inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a new ImageEditSession on each get(), so callers never share edit state.
 */
class ImageEditFactory(
        val coroutineScope: ContextProvider<CoroutineScope>,
        val appStateProvider: Factory<CommunityFilteredTimelineFieldSerializer>,
        val imageEditNetworkService: Provider<ConversationRepository>,
        val grokAnalytics: Provider<Analytics>
) : Factory<ImageEditSession> {
        /**
         * Each session gets its own fresh EditSessionState, while the scope and the other
         * dependencies come from their providers.
         */
        override fun get() = ImageEditSession(coroutineScope.instance, imageEditNetworkService.get(),
                EditSessionState(), appStateProvider.get(), grokAnalytics.get())

}
