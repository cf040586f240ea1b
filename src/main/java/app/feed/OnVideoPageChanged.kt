/*
 * Carries one video UUID string as an AppEvent, neither parsed nor checked.
 */
package app.feed

data class OnVideoPageChanged(
    val videoUuid: String,
) : AppEvent
