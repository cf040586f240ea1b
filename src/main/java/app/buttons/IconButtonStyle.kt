package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.appColors

/** The colours of an icon button: its icon's tint and the background behind it. */
enum class IconButtonStyle {
    Default;

    @Composable
    fun tint(): Color = appColors().textPrimary

    @Composable
    fun background(): Color = appColors().surface
}
