/*
 * Thumbs is a serializable survey element holding thumbs options, and markComplete yields a
 * completed copy of it.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.model.GrokSurveyElement.Thumbs")
data class Thumbs(
    override val id: SurveyElementId,
    /**
     * If true, the element has been marked complete.
     */
    override val complete: Boolean = false,
    override val type: String = "thumbs",
    val values: List<GrokThumbsValue>,
) : GrokSurveyElement {
    override fun markComplete(): GrokSurveyElement {
        // Builds a new instance instead of mutating this one, so the caller's original stays
        // incomplete while id, type and values carry over unchanged.
        return Thumbs(
            id = id,
            complete = true,
            type = type,
            values = values,
        )
    }
}
