/*
 * Defines three top-level icon specs from drawable resources; each passes false as IconSpec's
 * second argument.
 */
package app.ui.dialogs

import ai.x.grok.R
import app.icons.IconSpec

/** The icons of the ways the main media is shown (image.api.model.DisplayMode's IMAGE, SD_VIDEO, HD_VIDEO), in that order. */
val firstModeIcon = IconSpec(R.drawable.media_display_image, false)
val secondModeIcon = IconSpec(R.drawable.media_display_sd_video, false)
val thirdModeIcon = IconSpec(R.drawable.media_display_hd_video, false)
