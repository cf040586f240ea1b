/*
 * Constants decode by name under the given serial name; only UP and DOWN exist.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Thumb of a thumbs survey value: up or down.
 */
@Serializable
@SerialName("ai.x.grok.chat.model.SurveyThumbsType")
enum class ThumbType {
    UP,
    DOWN,
}
