/*
 * Single-method callback that OptionGrid invokes with the tapped edited image.
 */
package app.imageedit

import image.api.model.EditedImage

/** What a tap on an edit's image does: the image feed opens the tapped image on its own. */
fun interface EventCallbackWrapper {
    fun onImageClick(image: EditedImage)
}
