/*
 * Defines the colour set of one theme palette and three ready palettes, built from shared app
 * colours and fixed ARGB values. Each palette is a lazy property, so it is built on its first read
 * and then reused. Kotlin's default lazy is synchronized, so concurrent first reads still build
 * only one. Every palette passes its thirteen colours by position, so their order must match the
 * constructor exactly.
 */
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import palette.AppPalette

/**
 * One palette of the theme: whether it is light, its accent and text colours, the colour on the accent, the
 * selection's, the border's, the background (whole, translucent and secondary) and two tinted backgrounds. The first
 * commit's palettes leave two more parameters to their defaults, which nothing names; they are not written.
 */
@Immutable
class ThemeColors(
    val isLight: Boolean,
    val accent: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val onAccent: Color,
    val selection: Color,
    val border: Color,
    val background: Color,
    val backgroundTranslucent: Color,
    val backgroundSecondary: Color,
    val accentBackground: Color,
    val pressedBackground: Color,
)

/** The theme's palettes, each made on its first use: light, dim and lights out. */
object ThemePalettes {
    // The leading boolean is the first ThemeColors argument and is true only in the light palette.
    val light: ThemeColors by lazy {
        // Here the translucent background is white at 75% alpha, and the selection colour is the
        // shared secondary background.
        ThemeColors(
                true,
                AppPalette.accent, AppPalette.textPrimary, AppPalette.textSecondary, AppPalette.textTertiary,
                AppPalette.white, AppPalette.backgroundSecondary,
                AppPalette.textTertiary, AppPalette.white,
                AppPalette.white.copy(alpha = 0.75f),
                Color(4293717744L),
                AppPalette.success, AppPalette.danger
            )
    }
    val dim: ThemeColors by lazy {
        // In dim, the colour on the accent is white, and the selection reuses the accent itself.
        ThemeColors(
                false,
                AppPalette.accent, AppPalette.white,
                Color(4287142310L), Color(4282209382L), AppPalette.white,
                AppPalette.accent, Color(4281877581L), Color(4279574571L),
                Color(3205832747L), Color(4279245090L), Color(4279644227L),
                Color(4279772208L)
            )
    }
    val lightsOut: ThemeColors by lazy {
        // In lights out, the background is black and its translucent form is black at half alpha.
        ThemeColors(
                false,
                AppPalette.accent, Color(4292467161L), Color(4286350218L), Color(4281283382L),
                AppPalette.white, AppPalette.accent, Color(4281283382L), AppPalette.black,
                AppPalette.black.copy(alpha = 0.5f),
                Color(4279374612L), Color(4278525227L), Color(4279572508L)
            )
    }
}
