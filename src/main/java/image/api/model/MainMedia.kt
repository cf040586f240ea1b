/*
 * Serializable state for one media item: its image with prompt, like and mute flags, its video
 * generations, and which video and display mode are shown. By default the first generation is
 * selected unless it failed, in which case none is. findSelectedVideo looks up that uuid,
 * getAvailableDisplayModes derives the allowed modes from the match, and resolveDisplayMode picks
 * a preferred mode and falls back to an available one.
 */
package image.api.model

import app.media.post.ImageWithPrompt
import app.media.post.PostId
import kotlinx.serialization.Serializable

@Serializable
data class MainMedia(
  val imageWithPrompt: ImageWithPrompt,
  val isLiked: Boolean = false,
  val videoGenerations: VideoGenerations = VideoGenerations.EMPTY,
  val localImageStatus: LocalImageStatus? = null,
  val isVideoMuted: Boolean = false,
  val selectedVideoUuid: String? = videoGenerations.getAllGenerations().firstOrNull()?.let { video ->
    when (video) {
      is InProgressVideoState -> video.uuid
      is SuccessVideoState -> video.uuid
      is FailedVideoState -> null
    }
  },
  val userSelectedDisplayMode: DisplayMode? = null,
) {
  // Declared in the body: serialized, but left out of equals, hashCode, toString and copy
  val postId: PostId? = imageWithPrompt.postId

  fun resolveDisplayMode(): DisplayMode {
    // Preference order is the user's choice, then a mode from the selected video, where HD needs a
    // success with an HD URL, then IMAGE.
    val preferred = userSelectedDisplayMode
      ?: findSelectedVideo()?.let { selected ->
        when (selected) {
          is SuccessVideoState -> if (selected.hdVideoUrl != null) DisplayMode.HD_VIDEO else DisplayMode.SD_VIDEO
          else -> DisplayMode.SD_VIDEO
        }
      }
      ?: DisplayMode.IMAGE

    val availableModes = getAvailableDisplayModes()
    // Example: the user chose HD_VIDEO but the selected video is still in progress, so the
    // available modes are IMAGE and SD_VIDEO, and SD_VIDEO is returned.
    return when {
      preferred in availableModes -> preferred
      availableModes.isEmpty() -> DisplayMode.IMAGE
      DisplayMode.HD_VIDEO in availableModes -> DisplayMode.HD_VIDEO
      DisplayMode.SD_VIDEO in availableModes -> DisplayMode.SD_VIDEO
      else -> DisplayMode.IMAGE
    }
  }

  fun findSelectedVideo(): VideoGenerationItem? {
    // Failed generations never match, so only an in-progress or successful video can be selected.
    val uuid = selectedVideoUuid ?: return null
    return videoGenerations.getAllGenerations().find { video ->
      when (video) {
        is InProgressVideoState -> video.uuid == uuid
        is SuccessVideoState -> video.uuid == uuid
        is FailedVideoState -> false
      }
    }
  }

  fun getAvailableDisplayModes(): Set<DisplayMode> {
    val modes = mutableSetOf<DisplayMode>(DisplayMode.IMAGE)
    // When the uuid matches no generation, only IMAGE is offered.
    val selectedVideo = findSelectedVideo() ?: return modes
    modes.add(DisplayMode.SD_VIDEO)
    if (selectedVideo is SuccessVideoState && selectedVideo.hdVideoUrl != null) {
      modes.add(DisplayMode.HD_VIDEO)
    }
    return modes
  }
}
