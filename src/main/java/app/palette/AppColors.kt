package app.palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme.AppSpacing
import app.theme.AppTextStyles
import app.theme.LocalAppSpacing
import app.theme.LocalAppTextStyles
import app.theme.LocalThemeMode
import app.theme.ThemeMode
import app.theme.systemThemeMode
import horizon.ThemeSchemeProvider
import horizon.localColorScheme
import horizon.localTypography

/**
 * The app's colour roles (the names the recovered Material mapping reads); one instance each for
 * the standard and lights-out themes.
 */
@Immutable
class AppColors(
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
    val progressColor: Color,
    val menuBackground: Color = surface,
) {
    /** Where a picture is still to come. */
    val placeholder: Color get() = overlay
}

fun LightColorScheme(): AppColors = AppColors(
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
    progressColor = Color(0xFF5D5D5D),
)

fun DarkColorScheme(): AppColors = AppColors(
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
    progressColor = Color(0xFFB3B3B3),
)

/** Colours provided above; null builds them from [LocalAppColorsFactory] for the current theme mode. */
val LocalAppColors = staticCompositionLocalOf<AppColors?> { null }
val LocalAppColorsFactory = staticCompositionLocalOf<AppColorsFactory> { AppColorsFactory.Default }

/** Gives the colours for a theme mode (null: the device's); [Default] is the app's palette. */
interface AppColorsFactory {
    @Composable
    fun colorsFor(themeMode: ThemeMode?): AppColors

    object Default : AppColorsFactory {
        @Composable
        override fun colorsFor(themeMode: ThemeMode?): AppColors =
            ThemeSchemeProvider.colorScheme(themeMode ?: systemThemeMode())
    }
}

/** Provides the theme's mode, colours, text styles and spacing to [content]. */
@Composable
fun AppThemeLocals(
    themeMode: ThemeMode?,
    colors: AppColors,
    textStyles: AppTextStyles,
    spacing: AppSpacing,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalThemeMode provides themeMode,
        LocalAppColors provides colors,
        LocalAppTextStyles provides textStyles,
        LocalAppSpacing provides spacing,
        localColorScheme provides colors,
        localTypography provides textStyles,
        content = content,
    )
}
