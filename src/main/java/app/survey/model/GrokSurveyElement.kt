/*
 * Sealed serializable survey element; encoding tells subtypes apart by their serial names.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.model.GrokSurveyElement")
sealed interface GrokSurveyElement {
    fun markComplete(): GrokSurveyElement
    val complete: Boolean
    val id: SurveyElementId
    val type: String
}
