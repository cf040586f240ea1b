package app.imageedit

import app.media.post.PostId
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job

// Runs the edit, then forgets the asset's entry once it has finished.
suspend fun ImageEditRemoval(
    unit: suspend () -> Unit,
    editProgress: ImageEditController,
    assetId: String,
) {
    // The entry is removed once the edit ends, whether it returns normally, throws or is
    // cancelled, unless a newer edit of the asset has taken its place.
    try {
        unit()
    } finally {
        editProgress.activeEdits.remove(PostId(assetId), currentCoroutineContext().job)
    }
}
