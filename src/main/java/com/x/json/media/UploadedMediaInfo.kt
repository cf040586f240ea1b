/*
 * Pairs a required media ID with nullable expiry seconds and nullable processing state.
 */
package com.x.json.media

data class UploadedMediaInfo(
    val mediaId: String,
    val expiresAfterSecs: Long?,
    val processingInfo: MediaProcessingInfo?,
)
