package app.image

import app.feed.OnMediaActionClicked
import app.feed.OnMediaActionClickedAction
import app.media.post.ImageWithPrompt
import app.nordero.AgeVerificationSource
import image.api.model.AnimateAction
import image.api.model.FeedItem
import image.api.model.SuccessVideoState

/**
 * Adapts a two-argument media callback into a single event for onAction, carrying the feed item's
 * finished video along.
 */
class ImageActionHandler(
    private val onAction: (Any) -> Unit,
    private val image: FeedItem,
    private val kind: Int,
) : Function2<ImageWithPrompt, AnimateAction, Unit> {
    override fun invoke(imageWithPrompt: ImageWithPrompt, action: AnimateAction) {
        // Kind 0 emits the action-clicked event; every other kind emits the clicked event tagged
        // with the feed as its age-verification source.
        when (kind) {
            0 -> onAction(OnMediaActionClickedAction(imageWithPrompt, action, image.videoState as? SuccessVideoState))
            else -> onAction(OnMediaActionClicked(action, imageWithPrompt, AgeVerificationSource.Feed, image.videoState as? SuccessVideoState))
        }
    }
}
