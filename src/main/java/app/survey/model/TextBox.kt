/*
 * Text box survey element with an optional placeholder and a size of type InputType, serialized
 * polymorphically.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A text box element in the survey.
 */
@Serializable
@SerialName("ai.x.grok.chat.model.GrokSurveyElement.TextBox")
data class TextBox(
    override val id: SurveyElementId,
    override val complete: Boolean = false,
    override val type: String = "textBox",
    val placeholder: String?,
    val size: InputType
) : GrokSurveyElement {
    /**
     * Copies with complete set to true, keeping every other field and leaving this instance
     * unchanged.
     */
    override fun markComplete(): GrokSurveyElement {
        return copy(complete = true)
    }
}
