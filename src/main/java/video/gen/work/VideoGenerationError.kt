/*
 * Pairs a VideoGenerationErrorType with an optional message that defaults to null.
 */
package video.gen.work

import image.api.model.VideoGenerationErrorType

data class VideoGenerationError(
    val type: VideoGenerationErrorType,
    val message: String? = null
)
