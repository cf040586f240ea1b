package app.imageedit

import image.api.model.EditResult
import image.api.model.ImageEditState

/**
 * Builds the next ImageEditState from one streamed response and touches only edits whose result
 * has the same responseId.
 */
class ImageEditStateUpdate(
    private val update: EditResponse
) : Function1<ImageEditState, ImageEditState> {
    override fun invoke(state: ImageEditState): ImageEditState {
        when (update) {
            is AttachmentInfo -> {
                // An edit with a null result never matches, so updates can't reach it until a
                // ResponseIdUpdate has set one.
                val edits = state.edits.map { edit ->
                    val resultUpdate = AttachmentResultUpdate(0, update)
                    if (edit.result?.responseId == update.responseId) {
                        edit.copy(result = resultUpdate.invoke(edit.result))
                    } else {
                        edit
                    }
                }
                // If no edit matches, the edit list is copied unchanged.
                return state.copy(edits = edits)
            }

            is DimensionsInfo -> {
                val edits = state.edits.map { edit ->
                    if (edit.result?.responseId == update.responseId) {
                        // The smart cast holds only inside the matching branch; the null-safe copy
                        // keeps a null result null.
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
                    val resultUpdate = ProgressResultUpdate(update, 0)
                    if (edit.result?.responseId == update.responseId) {
                        edit.copy(result = resultUpdate.invoke(edit.result))
                    } else {
                        edit
                    }
                }
                return state.copy(edits = edits)
            }

            is ResponseIdUpdate -> {
                val responseId = update.responseId
                val hasResult = state.edits.any { it.result?.responseId == responseId }
                // A repeated ResponseIdUpdate returns the same state, so an existing result is
                // never reset to no images.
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
