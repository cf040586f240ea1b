/*
 * Marks a streamed image edit update with the response id it carries.
 */
package app.imageedit

import image.api.model.ResponseId

/** One streamed update of an image edit, bound to the response it belongs to (ImageEditStateUpdate applies it). */
sealed interface EditResponse {
    val responseId: ResponseId
}
