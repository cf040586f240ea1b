/*
 * Entry points of the age gate. serverName lowercases the constant's name, so renaming a constant
 * changes the analytics value.
 */
package app.nordero

/** Where an age-gated action was started from. */
enum class AgeVerificationSource {
    Feed,
    Lightbox,
    Library;

    /** The name analytics events carry for it ("feed", "lightbox", "library"). */
    val serverName: String get() = name.lowercase()
}
