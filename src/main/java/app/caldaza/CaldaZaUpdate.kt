/*
 * Pairs an image URL and work uuid with that image's generation state.
 */
package app.caldaza

import image.api.model.VideoGenerationItem

data class CaldaZaUpdate(
    val imageUrl: String,
    val uuid: String,
    val state: VideoGenerationItem,
)
