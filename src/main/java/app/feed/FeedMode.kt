/*
 * Four bottom-bar modes: the two objects carry no data, and each data class carries a single flag.
 */
package app.feed

/** What the feed's bottom bar offers (FeedState.feedMode). */
sealed interface FeedMode {
    data object Collapsed : FeedMode

    data object PromptEntry : FeedMode

    data class ImageEdit(val isSendEnabled: Boolean) : FeedMode

    data class VideoGeneration(val isVideoMode: Boolean) : FeedMode
}
