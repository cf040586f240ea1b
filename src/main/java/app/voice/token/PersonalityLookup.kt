/*
 * Maps a raw id string to its matching PersonalityType entry, or null.
 */
package app.voice.token

object PersonalityLookup {
    fun fromId(personalityId: String): PersonalityType? {
        return PersonalityType.entries.find { it.value == personalityId }
    }
}
