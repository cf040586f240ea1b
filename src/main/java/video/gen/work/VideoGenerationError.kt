package video.gen.work

import image.api.model.PasskeyData

/**
 * Pairs an error type with an optional message, which may be null.
 */
data class VideoGenerationError(
    val type: PasskeyData,
    val message: String?
)
