/*
 * Describes an action that is held back, with the image, its latest video and its source.
 */
package image.api.model

import app.media.post.ImageWithPrompt
import app.nordero.AgeVerificationSource

/** An action on an image held back until its age or permission requirement is met. */
interface PendingAction {
    val action: AnimateAction
    val imageWithPrompt: ImageWithPrompt
    /**
     * Null when the image has no successful video.
     */
    val lastestSuccessfulVideo: SuccessVideoState?
    val source: AgeVerificationSource
}
