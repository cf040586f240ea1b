/*
 * Serializable realtime parameters where only isInitial must be present when decoding; every other
 * field defaults to null, and whether those nulls are written depends on the format's
 * encodeDefaults setting.
 */
package app.grok.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RealtimeParameters(
    @SerialName("is_initial") val isInitial: Boolean,
    @SerialName("section_count") val sectionCount: Int? = null,
    @SerialName("last_prompt") val lastPrompt: String? = null,
    @SerialName("flags") val flags: Map<String, String>? = null,
    @SerialName("is_image_edit") val isImageEdit: Boolean? = null,
    @SerialName("image_model_name") val imageModelName: String? = null,
    @SerialName("skip_upsampler") val skipUpsampler: Boolean? = null,
)
