package app.palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.ThemeMode
import horizon.ThemeSchemeProvider

/** The app's colour roles (the design system's palette). */
typealias AppColors = horizon.ColorScheme

/** Colours provided above; null builds them from [LocalAppColorsFactory] for the current theme mode. */
val LocalAppColors = staticCompositionLocalOf<AppColors?> { null }
val LocalAppColorsFactory = staticCompositionLocalOf<AppColorsFactory> { AppColorsFactory.Default }

/** Gives the colours for a theme mode; [Default] is the app's palette. */
interface AppColorsFactory {
    @Composable
    fun colorsFor(themeMode: ThemeMode): AppColors

    object Default : AppColorsFactory {
        @Composable
        override fun colorsFor(themeMode: ThemeMode): AppColors = ThemeSchemeProvider.colorScheme(themeMode)
    }
}
