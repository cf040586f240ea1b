package app.imageedit

import image.api.model.ResponseId
import models.media.MediaDimensions

/**
 * One aspect ratio that is applied to every image in the matching result.
 */
data class DimensionsInfo(
    val aspectRatio: MediaDimensions,
    override val responseId: ResponseId
) : EditResponse
