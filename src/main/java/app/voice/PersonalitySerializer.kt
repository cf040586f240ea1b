package app.voice

import app.voice.token.PersonalityId
import app.voice.token.PersonalityIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A voice personality option.
 *
 * @property id identifier of the personality
 * @property defaultName default display name
 * @property searchEnabled whether search is enabled for this personality
 * @property selected whether this personality is selected
 * @property mature whether this is a mature personality
 * @property kids whether this is a kids personality
 */
@Serializable
@SerialName("ai.x.grok.voice.GrokVoiceController.Personality")
data class Personality(
    @Serializable(with = PersonalityIdSerializer::class)
    val id: PersonalityId,
    val defaultName: String,
    val searchEnabled: Boolean,
    val selected: Boolean,
    val mature: Boolean,
    val kids: Boolean,
)
