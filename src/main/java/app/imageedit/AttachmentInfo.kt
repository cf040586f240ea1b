/*
 * Edit stream update giving how many images a response will attach.
 */
package app.imageedit

import image.api.model.ResponseId

data class AttachmentInfo(
    val imageAttachmentCount: Int,
    override val responseId: ResponseId
) : EditResponse
