package horizon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import theme.Theme

/** The app's colour roles; one instance each for the standard and lights-out themes. */
@Immutable
class ColorScheme(
    val primary: Color,
    val secondary: Color,
    val muted: Color,
    val accent: Color,
    val background: Color,
    val surface: Color,
    val container: Color,
    val outline: Color,
    val highlight: Color,
    val highlightBorder: Color,
    val pressed: Color,
    val codeText: Color,
    val codeBackground: Color,
)

fun LightColorScheme(): ColorScheme = ColorScheme(
    primary = Color(0xFF0D0D0D),
    secondary = Color(0xFF5D5D5D),
    muted = Color(0xFF8E8E8E),
    accent = Color(0xFF1D9BF0),
    background = Color(0xFFFFFFFF),
    surface = Color(0xFFF5F5F5),
    container = Color(0xFFEDEDED),
    outline = Color(0xFFE0E0E0),
    highlight = Color(0xFFF0F0F0),
    highlightBorder = Color(0xFFD6D6D6),
    pressed = Color(0xFFE6E6E6),
    codeText = Color(0xFF0D0D0D),
    codeBackground = Color(0xFFF2F2F2),
)

fun DarkColorScheme(): ColorScheme = ColorScheme(
    primary = Color(0xFFFFFFFF),
    secondary = Color(0xFFB3B3B3),
    muted = Color(0xFF7A7A7A),
    accent = Color(0xFF1D9BF0),
    background = Color(0xFF000000),
    surface = Color(0xFF111111),
    container = Color(0xFF1A1A1A),
    outline = Color(0xFF2A2A2A),
    highlight = Color(0xFF1F1F1F),
    highlightBorder = Color(0xFF333333),
    pressed = Color(0xFF262626),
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
