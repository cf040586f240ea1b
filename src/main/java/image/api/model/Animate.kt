/*
 * An AnimateAction carrying an optional animate mode and whether it is a redo.
 */
package image.api.model

import app.media.post.AnimateMode

data class Animate(
  val mode: AnimateMode?,
  val isRedo: Boolean,
) : AnimateAction
