package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode
import app.palette.AppColors
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory

typealias ThemeMode = theme.Theme

/** The theme mode chosen above; null leaves it to the device ([systemThemeMode]). */
val LocalThemeMode = staticCompositionLocalOf<ThemeMode?> { null }

/** STANDARD in previews, LIGHTS_OUT when the device is dark, else STANDARD. */
@Composable
@ReadOnlyComposable
fun systemThemeMode(): ThemeMode =
    if (LocalInspectionMode.current) ThemeMode.STANDARD
    else if (isSystemInDarkTheme()) ThemeMode.LIGHTS_OUT else ThemeMode.STANDARD

/** The colours in force: those provided above, else the palette of the current theme mode. */
@Composable
fun appColors(): AppColors =
    LocalAppColors.current ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
