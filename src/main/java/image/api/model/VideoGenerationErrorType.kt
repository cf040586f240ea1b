/*
 * Names the two ways a video generation can fail.
 */
package image.api.model

/** Why a video generation failed (VideoGenerationError.type; the worker's "error" output names one). */
enum class VideoGenerationErrorType {
    UPSCALE_FAILURE,
    OTHER,
}
