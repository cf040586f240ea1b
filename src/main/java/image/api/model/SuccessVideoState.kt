/*
 * Holds the result of a finished video generation (URLs, model details and an upscaling flag); it
 * is a TerminalState and is encoded by SuccessVideoStateSerializer.
 */
package image.api.model

import kotlinx.serialization.Serializable

/**
 * selectedAudioUrl defaults to the first entry of audioUrls, or to null when that list is empty.
 */
@Serializable(with = SuccessVideoStateSerializer::class)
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
    val selectedAudioUrl: String? = audioUrls.firstOrNull(),
) : TerminalState
