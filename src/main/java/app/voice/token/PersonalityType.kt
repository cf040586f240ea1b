/*
 * Names the known personalities with the string ids they carry in the config. Lookups from an id
 * go through PersonalityLookup, not through the enum's own entries.
 */
package app.voice.token

/**
 * The personalities the voice screen knows by id (its icons and titles follow this order); an id the remote config
 * offers that isn't here is drawn with its own name.
 */
enum class PersonalityType(val value: String) {
    ASSISTANT("assistant"),
    THERAPIST("therapist"),
    ROMANTIC("romantic"),
    SEXY("sexy"),
    UNHINGED("unhinged"),
    DOCTOR("doctor"),
    ARGUMENTATIVE("argumentative"),
    TRANSLATOR("translator"),
    ;

    companion object {
        /**
         * The result is nullable, so callers must handle ids with no matching constant.
         */
        fun fromValue(value: String): PersonalityType? = PersonalityLookup.fromId(value)
    }
}
