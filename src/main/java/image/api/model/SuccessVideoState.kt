package image.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SuccessVideoState(
    val videoId: String,
    val videoUrl: String,
    val hdVideoUrl: String?,
    val audioUrls: List<String>,
    val imageUrl: String,
    val modelName: String?,
    val mode: String?,
    val customPrompt: String?,
    val uuid: String,
    val isUpscaling: Boolean = false,
) : VideoGenerationContract.TerminalState {
  /**
   * Computed once at construction from audioUrls; null when the list is empty. As a body property
   * it is not part of the serialized form.
   */
  val firstAudioUrl: String? = audioUrls.firstOrNull()
}
