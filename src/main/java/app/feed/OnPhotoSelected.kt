package app.feed

import image.api.model.ImagineTemplate

/**
 * A photo picked for a template (the template sheet hands it to its callback).
 */
data class OnPhotoSelected(
    val localImageUri: String,
    val template: ImagineTemplate,
) : AppEvent
