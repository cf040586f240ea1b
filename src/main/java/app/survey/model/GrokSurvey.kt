/*
 * Serializable survey holding a title, survey name and ordered list of polymorphic elements.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.model.GrokSurvey")
data class GrokSurvey(
    val title: String,
    val statsigSurveyName: String,
    val elements: List<GrokSurveyElement>
)
