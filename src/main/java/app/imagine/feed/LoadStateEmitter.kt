/*
 * Emits a moderation snackbar action carrying the configured prompt onto the owner's event flow.
 */
package app.imagine.feed

import app.feed.FeedState
import app.feed.ShowImageModerationSnackbarAction

class LoadStateEmitter(
    private val owner: ImageFeedComponent,
    private val cfg: FeedState
) {
    suspend fun invokeSuspend() = owner.eventFlow.emit(
        ShowImageModerationSnackbarAction(cfg.prompt)
    )
}
