package room

import app.loader.ContentContext
import app.loader.GroupStateSerializer
import track.AudioCaptureDefaults
import track.DailyRecurrenceCompanion

/**
 * Contains all optional parameters for a LiveKit [Room] conversation.
 *
 * @param adaptiveStream Whether to automatically manage a video track's quality.
 * @param dynacast Whether to optimize video performance across all participants.
 * @param audioTrackCaptureDefaults these defaults are used for all the microphone audio tracks.
 * @param videoTrackCaptureDefaults these defaults are used for all the camera video tracks.
 * @param audioTrackPublishDefaults these defaults are used for all the microphone audio tracks.
 * @param videoTrackPublishDefaults these defaults are used for all the camera video tracks.
 */
data class RoomOptions(
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false,
    val e2eeOptions: Any? = null,
    val audioTrackCaptureDefaults: AudioCaptureDefaults? = null,
    val videoTrackCaptureDefaults: DailyRecurrenceCompanion? = null,
    val audioTrackPublishDefaults: ContentContext? = null,
    val videoTrackPublishDefaults: GroupStateSerializer? = null,
    val screenShareTrackCaptureDefaults: DailyRecurrenceCompanion? = null,
    val screenShareTrackPublishDefaults: GroupStateSerializer? = null,
)
