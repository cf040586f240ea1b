package app.icons

import androidx.annotation.DrawableRes

/**
 * One icon: a drawable resource and whether it flips in right-to-left layouts. The screens draw it
 * with ComposeRuntimeUtils.AppIcon (painterResource(resId), mirrored when autoMirrored and RTL).
 */
data class IconSpec(
    @DrawableRes val resId: Int,
    val autoMirrored: Boolean,
)
