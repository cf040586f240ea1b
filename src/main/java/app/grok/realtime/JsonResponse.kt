/*
 * Carries one job's status record as a RealtimeResponse whose type defaults to JSON, so
 * construction can omit it.
 */
package app.grok.realtime

import kotlinx.serialization.Serializable

/**
 * Uses ImageStatusSerializer instead of the generated serializer.
 */
@Serializable(with = ImageStatusSerializer::class)
data class JsonResponse(
    val type: ResponseType = ResponseType.JSON,
    val progress: Double?,
    val prompt: String,
    val fullPrompt: String,
    val jobId: String,
    val requestId: String,
    val sectionId: Int?,
    val isAlteration: Boolean,
    val isModerated: Boolean,
    val currentStatus: String,
    val imageId: String?,
    val modelName: String
) : RealtimeResponse
