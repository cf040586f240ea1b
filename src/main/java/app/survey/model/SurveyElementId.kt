/*
 * Inline wrapper that gives survey element ids their own type over a plain string.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.model.SurveyElementId")
@JvmInline
value class SurveyElementId(
    val value: String
)
