/*
 * Serializable record of a boolean result keyed by value id.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.model.LoggingResult")
data class LoggingResult(
    val valueId: String,
    val value : Boolean
)
