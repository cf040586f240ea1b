/*
 * Holds a voice response as decoded from JSON: output items stay raw JsonElements, usage may be
 * missing and then defaults to null, and toString prints the short name Response.
 */
package app.realtime.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("ai.x.grok.voice.rpc.Response")
data class Response2(
    val id: String,
    @SerialName("object")
    val objectType: String,
    val output: List<JsonElement>,
    val status: String,
    @SerialName("status_details")
    val statusDetails: String,
    val usage: JsonObject? = null
) {
    override fun toString(): String {
        return "Response(id=$id, objectType=$objectType, output=$output, status=$status, " +
            "statusDetails=$statusDetails, usage=$usage)"
    }
}
