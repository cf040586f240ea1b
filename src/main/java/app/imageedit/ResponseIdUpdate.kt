/*
 * Edit stream update carrying only the response id it belongs to.
 */
package app.imageedit

import image.api.model.ResponseId

data class ResponseIdUpdate(
    override val responseId: ResponseId
) : EditResponse
