/*
 * Holds fixed ARGB colours as singleton fields; the leading 0xFF in each literal makes it fully
 * opaque, and the six hex digits after it are the red, green and blue channels.
 */
package palette

import androidx.compose.ui.graphics.Color

/**
 * The named colours that the theme's palettes ([theme.ThemePalettes]) are made of. The first commit names them
 * without their values; these are the app's light scheme's (app.palette's), the warning red the app's error red.
 */
object AppPalette {
    val accent = Color(0xFF1D9BF0)
    val textPrimary = Color(0xFF0D0D0D)
    val textSecondary = Color(0xFF5D5D5D)
    val textTertiary = Color(0xFFE0E0E0)
    val backgroundSecondary = Color(0xFFF5F5F5)
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    val success = Color(0xFF2E9E5B)
    val danger = Color(0xFFE5484D)
}
