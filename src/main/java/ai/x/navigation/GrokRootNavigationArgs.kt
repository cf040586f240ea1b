package ai.x.navigation

import app.media.post.DeepLinkSource
import app.media.post.ImageUpload
import app.media.post.MainFeedSource
import app.media.post.OpenPost
import grok.model.GrokConversationId
import kotlinx.serialization.Serializable

/**
 * Sealed, so serialization can list every root navigation argument type.
 */
@Serializable
sealed interface GrokRootNavigationArgs {
    companion object {
        /**
         * The root stack after a deep link: the current entries with the link's screen on top. Links with no screen
         * arguments of their own (GrokDeepLink.Voice, GrokDeepLink.SuperGrok) leave the stack as it is. Imagine's landing opens the main image feed,
         * its video from image the feed that uploads the link's image.
         */
        fun collect(deepLink: GrokDeepLink, current: List<GrokRootNavigationArgs>): List<GrokRootNavigationArgs> {
            val args = when (deepLink) {
                is GrokDeepLink.Conversation -> HistoryAndHomeArgs(initialConversationId = GrokConversationId(deepLink.id))
                is GrokDeepLink.Query -> HistoryAndHomeArgs(
                    initialConversationModelId = deepLink.modelId,
                    initialConversationQuery = deepLink.query,
                )
                is GrokDeepLink.SharedConversation ->
                    HistoryAndHomeArgs(sharedConversation = SharedConversation(deepLink.id, deepLink.url))
                is GrokDeepLink.Login -> LoginArgs(
                    code = deepLink.code,
                    state = deepLink.state,
                    error = deepLink.error,
                    sessionCookie = deepLink.sessionCookie,
                )
                GrokDeepLink.Imagine.Landing -> ImageFeedArgs(seedConfig = MainFeedSource, showCloseAll = false)
                is GrokDeepLink.Imagine.OpenPost -> ImageFeedArgs(seedConfig = OpenPost(deepLink.postId), showCloseAll = false)
                is GrokDeepLink.Imagine.VideoFromImage ->
                    ImageFeedArgs(seedConfig = ImageUpload(deepLink.imageUri, DeepLinkSource), showCloseAll = false)
                else -> return current
            }
            return current + args
        }
    }
}
