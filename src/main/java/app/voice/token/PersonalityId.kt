package app.voice.token

import kotlinx.serialization.Serializable

/**
 * Personality ID
 */
@JvmInline
@Serializable(with = PersonalityIdSerializer::class)
value class PersonalityId(val value: String)
