/*
 * Edit stream update giving one aspect ratio for a response's images.
 */
package app.imageedit

import image.api.model.ResponseId
import models.media.AspectRatio

data class DimensionsInfo(
    val aspectRatio: AspectRatio,
    override val responseId: ResponseId
) : EditResponse
