/*
 * Image result in the realtime response family, serialized as "image"; type defaults to IMAGE,
 * only sectionId accepts null, and several JSON keys are renamed to camelCase properties.
 */
package app.grok.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("image") data class ImageResponse(
    val type: ResponseType = ResponseType.IMAGE,
    val blob: String,
    val url: String,
    @SerialName("job_id") val jobId: String,
    @SerialName("request_id") val requestId: String,
    @SerialName("section_id") val sectionId: Int?,
    val order: Int,
    @SerialName("id") val imageId: String,
    @SerialName("model_name") val modelName: String,
) : RealtimeResponse
