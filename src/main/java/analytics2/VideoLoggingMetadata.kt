package analytics2

/**
 * Video metadata attached to analytics events
 */
data class VideoLoggingMetadata(
    val modelName: String?,
    val mode: String?
)
