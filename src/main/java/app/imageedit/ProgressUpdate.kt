/*
 * Edit stream update carrying one image's id, progress and URL.
 */
package app.imageedit

import image.api.model.ResponseId

data class ProgressUpdate(
    val imageId: String,
    val progress: Int?,
    val imageUrl: String,
    override val responseId: ResponseId
) : EditResponse
