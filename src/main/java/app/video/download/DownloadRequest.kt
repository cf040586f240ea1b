/*
 * One queued download: start id, video URL, optional audio URL, auth headers.
 */
package app.video.download

import android.os.Bundle

public data class DownloadRequest(
    public val startId: Int,
    public val videoUrl: String,
    public val audioUrl: String?,
    public val authHeaders: Bundle,
)
