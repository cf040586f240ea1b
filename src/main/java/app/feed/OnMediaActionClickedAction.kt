/*
 * Reports a click on a media action as a FeedEvent. It carries the image with its prompt, the
 * chosen AnimateAction and an optional SuccessVideoState that may be null.
 */
package app.feed

import app.media.post.ImageWithPrompt
import image.api.model.AnimateAction
import image.api.model.SuccessVideoState

data class OnMediaActionClickedAction(
    val imageWithPrompt: ImageWithPrompt,
    val action: AnimateAction,
    val video: SuccessVideoState?,
) : FeedEvent {
    override fun toString(): String =
        "OnMediaActionClicked(imageWithPrompt=$imageWithPrompt, action=$action, video=$video)"
}
