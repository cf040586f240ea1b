package horizon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import theme.Theme

/**
 * The app's colour roles (the names the recovered Material mapping reads); one instance each for
 * the standard and lights-out themes.
 */
@Immutable
class ColorScheme(
    val isDark: Boolean,
    val primary: Color,
    val onPrimary: Color,
    val background: Color,
    val surface: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val muted: Color,
    val accent: Color,
    val border: Color,
    val overlay: Color,
    val surfaceOverlay: Color,
    val highlight: Color,
    val codeText: Color,
    val codeBackground: Color,
)

fun LightColorScheme(): ColorScheme = ColorScheme(
    isDark = false,
    primary = Color(0xFF0D0D0D),
    onPrimary = Color(0xFFFFFFFF),
    background = Color(0xFFFFFFFF),
    surface = Color(0xFFF5F5F5),
    textPrimary = Color(0xFF0D0D0D),
    textSecondary = Color(0xFF5D5D5D),
    muted = Color(0xFF8E8E8E),
    accent = Color(0xFF1D9BF0),
    border = Color(0xFFE0E0E0),
    overlay = Color(0xFFE6E6E6),
    surfaceOverlay = Color(0xFFEDEDED),
    highlight = Color(0xFFF0F0F0),
    codeText = Color(0xFF0D0D0D),
    codeBackground = Color(0xFFF2F2F2),
)

fun DarkColorScheme(): ColorScheme = ColorScheme(
    isDark = true,
    primary = Color(0xFFFFFFFF),
    onPrimary = Color(0xFF000000),
    background = Color(0xFF000000),
    surface = Color(0xFF111111),
    textPrimary = Color(0xFFFFFFFF),
    textSecondary = Color(0xFFB3B3B3),
    muted = Color(0xFF7A7A7A),
    accent = Color(0xFF1D9BF0),
    border = Color(0xFF2A2A2A),
    overlay = Color(0xFF262626),
    surfaceOverlay = Color(0xFF1A1A1A),
    highlight = Color(0xFF1F1F1F),
    codeText = Color(0xFFEDEDED),
    codeBackground = Color(0xFF161616),
)

/** Gives the colour scheme for a theme; [ThemeSchemeProvider] is the app's. */
interface ThemeSchemeSource {
    @Composable
    fun colorScheme(themeVariant: Theme): ColorScheme
}

/** Gives the typography for a theme; [TypographyCache] is the app's. */
interface TypographySource {
    @Composable
    fun typography(themeVariant: Theme): HorizonTypography
}
