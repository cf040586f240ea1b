package app.voice

import kotlinx.serialization.Serializable

@Serializable
data class Personality(
    val id: PersonalityId,
    val defaultName: String,
    val searchEnabled: Boolean,
    val selected: Boolean,
    val mature: Boolean,
    val kids: Boolean,
)
