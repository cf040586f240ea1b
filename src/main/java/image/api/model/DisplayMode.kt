/*
 * Lists the main media's three ways of being shown, encoded under its serial name.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How the main media is shown: the image, or its video in standard or high definition. */
@Serializable
@SerialName("ai.x.grok.image.api.model.MainMediaDisplayMode")
enum class DisplayMode {
    IMAGE,
    SD_VIDEO,
    HD_VIDEO,
}
