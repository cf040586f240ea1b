/*
 * Defines the app's colour roles and the composition locals that carry theming down the tree.
 * LightColorScheme and DarkColorScheme copy the shared roles from a theme palette and fill the
 * remaining roles with fixed values. isDark is the inverse of the palette's isLight flag.
 * menuBackground defaults to surface, and placeholder always returns overlay, so changing surface
 * or overlay changes those roles as well. AppThemeLocals is the single place that provides the
 * mode, the colours, the text styles and the spacing. It also passes the same objects to the
 * design library's scheme and typography locals.
 */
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
import theme.ThemePalettes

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

/** The light (standard) scheme: the roles that the theme's light palette holds, the rest the app's own. */
fun LightColorScheme(): AppColors = ThemePalettes.light.let { p ->
    AppColors(
        isDark = !p.isLight,
        primary = p.textPrimary,
        onPrimary = p.background,
        background = p.background,
        surface = p.backgroundSecondary,
        textPrimary = p.textPrimary,
        textSecondary = p.textSecondary,
        muted = Color(0xFF8E8E8E),
        accent = p.accent,
        border = p.border,
        overlay = Color(0xFFE6E6E6),
        surfaceOverlay = Color(0xFFEDEDED),
        highlight = Color(0xFFF0F0F0),
        codeText = Color(0xFF0D0D0D),
        codeBackground = Color(0xFFF2F2F2),
        progressColor = Color(0xFF5D5D5D),
    )
}

/** The lights-out scheme: the roles that the theme's lights-out palette holds, the rest the app's own. */
fun DarkColorScheme(): AppColors = ThemePalettes.lightsOut.let { p ->
    AppColors(
        isDark = !p.isLight,
        primary = p.textPrimary,
        onPrimary = p.background,
        background = p.background,
        surface = p.backgroundSecondary,
        textPrimary = p.textPrimary,
        textSecondary = p.textSecondary,
        muted = Color(0xFF7A7A7A),
        accent = p.accent,
        border = p.border,
        overlay = Color(0xFF262626),
        surfaceOverlay = Color(0xFF1A1A1A),
        highlight = Color(0xFF1F1F1F),
        codeText = Color(0xFFEDEDED),
        codeBackground = Color(0xFF161616),
        progressColor = Color(0xFFB3B3B3),
    )
}

/** Colours provided above; null builds them from [LocalAppColorsFactory] for the current theme mode. */
val LocalAppColors = staticCompositionLocalOf<AppColors?> { null }
/**
 * This is a static local, so providing a different factory recomposes everything under the
 * provider rather than only the readers. Default applies when no factory is provided.
 */
val LocalAppColorsFactory = staticCompositionLocalOf<AppColorsFactory> { AppColorsFactory.Default }

/** Gives the colours for a theme mode (null: the device's); [Default] is the app's palette. */
interface AppColorsFactory {
    /**
     * Marked composable so that an implementation can read composition state, such as the system
     * theme, while it picks colours.
     */
    @Composable
    fun colorsFor(themeMode: ThemeMode?): AppColors

    object Default : AppColorsFactory {
        /**
         * A null mode is replaced with systemThemeMode() before ThemeSchemeProvider is asked, so
         * the provider never receives null.
         */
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
    // The same colors and textStyles objects go to both the app locals and the library's
    // localColorScheme and localTypography. Providing them in one call keeps library components
    // and app code reading identical values.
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
