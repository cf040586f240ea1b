/*
 * Bundles an AnimateAction, its ImageWithPrompt, an AgeVerificationSource and an optional
 * SuccessVideoState into one AppEvent.
 */
package app.feed

import app.media.post.ImageWithPrompt
import app.nordero.AgeVerificationSource
import image.api.model.AnimateAction
import image.api.model.SuccessVideoState

data class OnMediaActionClicked(
    val action: AnimateAction,
    val imageWithPrompt: ImageWithPrompt,
    val source: AgeVerificationSource,
    val video: SuccessVideoState?,
) : AppEvent
