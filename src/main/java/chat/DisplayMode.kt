/*
 * withGeneratedImages applies one of these only to images not yet final.
 */
package chat

/** How a generated image is revealed while it streams in (ChatViewModel.transitionType). */
enum class DisplayMode {
    FADE_IN,
    SWEEP_FROM_TOP,
}
