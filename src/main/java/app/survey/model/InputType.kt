/*
 * Serialized under the SerialName shown, and each constant by its name, so renaming a constant
 * changes what it decodes from.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Size of a survey text box; the UI picks its line count and height from it.
 */
@Serializable
@SerialName("ai.x.grok.chat.model.GrokTextBoxSize")
enum class InputType {
    UNSPECIFIED,
    SMALL,
    MEDIUM,
    LARGE,
}
