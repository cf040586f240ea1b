package app.camera4

/**
 * How the voice session's camera frames are sent: one frame every [frameUploadInterval] ms, JPEG
 * quality [quality] (0-100). Remote config "android_voice_camera_config".
 */
data class FrameUploadConfig(
    val frameUploadInterval: Int,
    val quality: Int,
)
