package upload

/**
 * The file upload limits from the feature config (GrokHelpers.fetchUploadLimits): the longest side
 * of a re-encoded image in pixels, its JPEG quality, and the largest file in megabytes.
 */
data class UploadLimits(
    val maxDimension: Int,
    val quality: Int,
    val maxFileSizeMb: Int,
)
