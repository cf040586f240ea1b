package app.imageedit

import app.media.post.PostId

// Runs the edit, then forgets the asset's entry once it has finished.
suspend fun ImageEditRemoval(
    unit: suspend () -> Unit,
    editProgress: ImageEditController,
    assetId: String,
) {
    // The entry is removed only after the edit returns normally; if unit throws, the entry stays
    // in activeEdits.
    unit()
    editProgress.activeEdits.remove(PostId(assetId))
}
