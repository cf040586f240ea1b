/*
 * Serializable thumbs option tying a value id to a ThumbType.
 */
package app.survey.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.model.GrokThumbsValue")
data class GrokThumbsValue(val valueId: String, val thumbType: ThumbType)
