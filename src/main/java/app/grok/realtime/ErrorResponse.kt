/*
 * Error reply in the realtime response family, serialized as "error"; type defaults to ERROR and
 * all other keys are required snake_case fields.
 */
package app.grok.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("error") data class ErrorResponse(
    val type: ResponseType = ResponseType.ERROR,
    @SerialName(value = "err_code") val errorCode: ErrorCode,
    @SerialName(value = "err_msg") val errorMessage: String,
    @SerialName(value = "request_id")
    val requestId: String,
) : RealtimeResponse
