/*
 * Likert survey element pairing display labels with answer values, serialized polymorphically as a
 * GrokSurveyElement.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A Likert element in the survey.
 */
@Serializable
@SerialName("ai.x.grok.chat.model.GrokSurveyElement.Likert")
data class Likert(
    override val id: SurveyElementId,
    override val complete: Boolean = false,
    override val type: String = "likert",

    val labels: List<String>,
    val values: List<GrokSurveyValue>
) : GrokSurveyElement {

    /**
     * Returns a new copy with complete set to true; this instance stays unchanged.
     */
    override fun markComplete(): GrokSurveyElement {
        return copy(complete = true)
    }
}
