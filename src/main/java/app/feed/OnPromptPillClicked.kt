/*
 * Carries raw prompt text as an AppEvent; nothing checks it here.
 */
package app.feed

data class OnPromptPillClicked(
    val promptText: String,
) : AppEvent
