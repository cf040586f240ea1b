package app.grok.realtime

import image.api.model.ImageIdSerializer
import image.api.model.JobIdSerializer
import image.api.model.RequestIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded when the discriminator is "image"; only sectionId may be null, every other field is
 * required.
 */
@Serializable @SerialName("image") data class ImageResponse(
    val type: ResponseType = ResponseType.IMAGE,
    val blob: String,
    val url: String,
    @SerialName("job_id") @Serializable(with = JobIdSerializer::class) val jobId: String,
    @SerialName("request_id") @Serializable(with = RequestIdSerializer::class) val requestId: String,
    @SerialName("section_id") val sectionId: Int?,
    val order: Int,
    @SerialName("id") @Serializable(with = ImageIdSerializer::class) val imageId: String,
    @SerialName("model_name") val modelName: String,
) : RealtimeResponse
