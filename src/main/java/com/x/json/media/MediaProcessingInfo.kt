/*
 * Models four processing states; being sealed, a when over them is exhaustive without an else
 * branch.
 */
package com.x.json.media

/** Processing state reported for an uploaded media item. */
sealed interface MediaProcessingInfo {
    /**
     * Only Pending and InProgress carry checkAfterSecs; only Failed carries an error.
     */
    data class Pending(val checkAfterSecs: Long) : MediaProcessingInfo

    data class InProgress(
        val checkAfterSecs: Long,
        val progressPercent: Int,
    ) : MediaProcessingInfo

    data class Succeeded(val progressPercent: Int) : MediaProcessingInfo

    data class Failed(
        val progressPercent: Int,
        val error: MediaProcessingErrorInfo,
    ) : MediaProcessingInfo
}
