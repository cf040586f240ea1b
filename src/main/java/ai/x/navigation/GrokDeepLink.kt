/*
 * Models deep-link destinations as a closed serializable hierarchy, with Imagine cases nested
 * under their own sealed interface.
 */
package ai.x.navigation

import kotlinx.serialization.Serializable
import app.media.post.PostId

/**
 * Being both sealed and serializable lets kotlinx.serialization encode every case polymorphically,
 * and makes a when expression over it exhaustive.
 */
@Serializable
sealed interface GrokDeepLink {

    @Serializable data class Conversation(val id: String) : GrokDeepLink

    @Serializable
    sealed interface Imagine : GrokDeepLink {

        @Serializable data object Landing : Imagine

        @Serializable data class OpenPost(
            val postId: PostId,
        ) : Imagine

        @Serializable
        data class VideoFromImage(
            val imageUri: String,
        ) : Imagine
    }

    @Serializable data class Login(
        val code: String?,
        val state: String?,
        val error: String?,
        val sessionCookie: String?,
    ) : GrokDeepLink

    @Serializable data class Query(
        val query: String? = null,
        val modelId: String? = null,
    ) : GrokDeepLink

    @Serializable data class SharedConversation(
        val id: String,
        val url: String,
    ) : GrokDeepLink

    @Serializable data object SuperGrok : GrokDeepLink

    @Serializable data object Voice : GrokDeepLink
}
