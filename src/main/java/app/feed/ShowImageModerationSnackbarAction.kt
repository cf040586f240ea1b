/*
 * Carries a prompt string in one value typed as both FeedAction and FeedEffect.
 */
package app.feed

data class ShowImageModerationSnackbarAction(
    val prompt: String,
) : FeedAction, FeedEffect {
    override fun toString(): String = "ShowImageModerationSnackbar(prompt=$prompt)"
}
