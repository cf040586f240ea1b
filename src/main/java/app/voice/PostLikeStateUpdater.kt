/*
 * Implements one function object whose branch is chosen by kind. Kind 0 stamps a GrokVoiceState
 * with the current time as connectedAt, message as room name and text as token. Kind 1 sets a
 * semantics content description. Any other kind renames matching post ids in a LikeState. Each
 * branch casts its input to the type it expects, so a mismatched input throws ClassCastException.
 */
package app.voice

import app.like.LikeState
import app.semantics.SemanticsReceiver
import app.semantics.setContentDescription

class PostLikeStateUpdater(
    private val text: String?,
    private val message: String,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val state = input as GrokVoiceState
                // A null text becomes an empty token.
                val token = text ?: ""
                val currentTimeMillis = System.currentTimeMillis()
                return state.copy(
                    connectionInfo = state.connectionInfo.copy(connectedAt = currentTimeMillis),
                    roomName = message,
                    token = token
                )
            }
            1 -> {
                val builder = input as SemanticsReceiver
                // A null text is joined as the word null: text null with message "Play" gives
                // "null, Play".
                setContentDescription(text + ", " + message, builder)
                return Unit
            }
            else -> {
                val currentLikeState = input as LikeState
                return currentLikeState.copy(
                    items = currentLikeState.items.map { likeItem ->
                        if (likeItem.postId == text) {
                            // Each item whose postId equals text takes message as its new postId;
                            // all other items are kept unchanged.
                            likeItem.copy(postId = message)
                        } else likeItem
                    }
                )
            }
        }
    }
}
