/*
 * Serializable survey option pairing a value id with its label text.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.model.GrokSurveyValue")
data class GrokSurveyValue(val valueId: String, val label: String)
