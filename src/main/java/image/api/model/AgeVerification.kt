/*
 * Pairs an age verification requirement with the PendingAction fields it overrides: the animate
 * action, the image with its prompt, the latest successful video if any, and the source.
 */
package image.api.model

import app.age.AgeVerificationRequirement
import app.media.post.ImageWithPrompt
import app.nordero.AgeVerificationSource

data class AgeVerification(
  val ageVerificationRequirement: AgeVerificationRequirement,
  override val action: AnimateAction,
  override val imageWithPrompt: ImageWithPrompt,
  override val lastestSuccessfulVideo: SuccessVideoState?,
  override val source: AgeVerificationSource,
) : PendingAction
