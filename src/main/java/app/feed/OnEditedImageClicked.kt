/*
 * AppEvent carrying the EditedImage that was clicked, for downstream handlers.
 */
package app.feed

import image.api.model.EditedImage

data class OnEditedImageClicked(val editedImage: EditedImage) : AppEvent
