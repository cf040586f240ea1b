package image.api.model

import app.media.post.ImageWithPrompt
import app.nordero.AgeVerificationSource

/**
 * The media a feedback sheet (or action sheet) is about: the image, where it was opened from and the
 * video shown with it, if any.
 */
data class FeedbackSheetState(
    val imageWithPrompt: ImageWithPrompt,
    val source: AgeVerificationSource,
    val videoState: SuccessVideoState?,
)
