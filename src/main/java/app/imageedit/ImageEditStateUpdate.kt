/*
 * Turns one EditResponse into a function from an old ImageEditState to a new one; the effect
 * collector hands these to the controller for each streamed update. The attachment, dimensions and
 * progress branches rewrite only the edits whose result already carries the update's responseId
 * and leave the rest unchanged. A response id update instead attaches an empty result to the
 * latest edit when no edit carries that id yet.
 */
package app.imageedit

import app.result2.Loading
import image.api.model.EditResult
import image.api.model.EditedImage
import image.api.model.ImageEditState
import logging.LogLevel
import logging.LoggedException
import logging.Logger

class ImageEditStateUpdate(
    private val update: EditResponse
) : Function1<ImageEditState, ImageEditState> {
    override fun invoke(state: ImageEditState): ImageEditState {
        when (update) {
            is AttachmentInfo -> {
                val edits = state.edits.map { edit ->
                    val resultUpdate = { result: EditResult? -> withNewAttachmentInfo(result, update) }
                    // An edit with a null result never matches, because the update's responseId is
                    // non-null.
                    if (edit.result?.responseId == update.responseId) {
                        edit.copy(result = resultUpdate.invoke(edit.result))
                    } else {
                        edit
                    }
                }
                return state.copy(edits = edits)
            }

            is DimensionsInfo -> {
                // Every image in the matching result gets the same aspect ratio, including Loading
                // placeholders.
                val edits = state.edits.map { edit ->
                    if (edit.result?.responseId == update.responseId) {
                        val result = edit.result
                        edit.copy(
                            result = result?.copy(
                                images = result.images.map { image ->
                                    image.copy(aspectRatio = update.aspectRatio)
                                }
                            )
                        )
                    } else {
                        edit
                    }
                }
                return state.copy(edits = edits)
            }

            is ProgressUpdate -> {
                val edits = state.edits.map { edit ->
                    val resultUpdate = ImageEditProgressFunction(update, 0)
                    if (edit.result?.responseId == update.responseId) {
                        edit.copy(result = resultUpdate.invoke(edit.result) as EditResult?)
                    } else {
                        edit
                    }
                }
                return state.copy(edits = edits)
            }

            is ResponseIdUpdate -> {
                val responseId = update.responseId
                val hasResult = state.edits.any { it.result?.responseId == responseId }
                // If some edit already carries the id, the same state is returned unchanged, so a
                // repeated id update has no effect.
                if (hasResult) return state

                // No edit carries this response yet: give the latest edit an empty result for it.
                val edits = state.edits.mapIndexed { index, edit ->
                    if (index != state.edits.lastIndex) edit else {
                        edit.copy(
                            result = EditResult(
                                responseId = responseId,
                                images = emptyList()
                            )
                        )
                    }
                }
                return state.copy(edits = edits)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Fills the result with count placeholder images, each Loading with no data, so that progress
 * updates have slots to match; a count of 0 leaves the list empty. A null result is only logged at
 * Error level, and null is returned.
 */
private fun withNewAttachmentInfo(editResult: EditResult?, update: AttachmentInfo): EditResult? {
    if (editResult == null) {
        val message = "ImageEditState.withNewAttachmentInfo: editResult should not be null"
        val error = LoggedException(Logger.format("ImageEditStateUpdater", message), null)
        Logger.sinks.values.filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error("ImageEditStateUpdater", error, message) }
        return null
    }
    // Any existing images are replaced. For example, a count of 3 gives three Loading placeholders
    // regardless of what the list held before.
    return editResult.copy(images = List(update.imageAttachmentCount) { EditedImage(Loading(null, null)) })
}
