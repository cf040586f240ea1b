package image.api.model

import app.media.post.ImageWithPrompt
import app.nordero.AgeVerificationSource

/** The item an action sheet is opened for, with its video when it has one. */
data class ActionSheetTarget(
    val imageWithPrompt: ImageWithPrompt,
    val source: AgeVerificationSource,
    val videoState: SuccessVideoState?,
)
