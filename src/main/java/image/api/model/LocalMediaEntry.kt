package image.api.model

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * One liked media item as the like repository keeps it: the post id (a "LocalMedia_" id until the
 * server has given one), the image and its prompt.
 */
@OptIn(ExperimentalTime::class)
data class LocalMediaEntry(
    val postId: String,
    val similarityScore: Double?,
    val prompt: String,
    val imageUrl: String,
    val timestamp: Instant,
    val liked: Boolean,
    val videoGenerations: VideoGenerations,
    val debugFullInfoLog: String?,
)
