/*
 * Each style has a tint and a background. OnMedia uses fixed white over a transparent background.
 * Default resolves both from the theme at composition, so tint() never returns its stored
 * Color.Unspecified.
 */
package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.appColors

/** The tint of an icon button by where it stands: [OnMedia] over a picture or video, [Default] on the theme's surface. */
enum class IconButtonStyle(val tint: Color) {
    OnMedia(Color.White),
    Default(Color.Unspecified);

    /** The icon's tint: the theme's text colour for [Default]. */
    @Composable
    fun tint(): Color = if (this == Default) appColors().textPrimary else tint

    /** The colour behind the icon: the theme's surface for [Default], none over media. */
    @Composable
    fun background(): Color = if (this == Default) appColors().surface else Color.Transparent
}
