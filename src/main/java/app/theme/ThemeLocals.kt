/*
 * Holds the composition locals and fallbacks the theme reads. Each value is looked up first as a
 * provided local. When that is null, it is built by the matching factory for the provided theme
 * mode. When no mode is provided either, the mode comes from systemThemeMode, which checks preview
 * state and the device's dark setting. The factories are locals too, so a provider above can
 * replace how text styles and spacing are made.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.palette.AppColors
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import horizon.HorizonTypography
import horizon.TypographyCache

/** The app's appearance, as the settings store it (standard or lights-out). */
typealias ThemeMode = theme.Theme

/** The app's text styles: the Horizon typography scale. */
typealias AppTextStyles = HorizonTypography

/** The theme mode chosen above; null leaves it to the device ([systemThemeMode]). */
val LocalThemeMode = staticCompositionLocalOf<ThemeMode?> { null }

/** Text styles provided above; null builds them from [LocalAppTextStylesFactory] for the current mode. */
val LocalAppTextStyles = staticCompositionLocalOf<AppTextStyles?> { null }
/**
 * The factory used when no text styles are provided; it defaults to the Horizon typography cache.
 */
val LocalAppTextStylesFactory = staticCompositionLocalOf<AppTextStylesFactory> { AppTextStylesFactory.Default }

/** Spacing provided above; null builds it from [LocalAppSpacingFactory]. */
val LocalAppSpacing = staticCompositionLocalOf<AppSpacing?> { null }
/**
 * The factory used when no spacing is provided; the default returns one shared object for every
 * mode.
 */
val LocalAppSpacingFactory = staticCompositionLocalOf<AppSpacingFactory> { AppSpacingFactory.Default }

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

/** The text styles in force: those provided above, else those of the current theme mode. */
@Composable
fun appTypography(): AppTextStyles =
    LocalAppTextStyles.current ?: LocalAppTextStylesFactory.current.create(LocalThemeMode.current ?: systemThemeMode())

/** Gives the text styles for a theme mode (null: the device's). */
interface AppTextStylesFactory {
    // The method is composable so an implementation can read locals, as the default does through
    // systemThemeMode.
    @Composable
    fun create(themeMode: ThemeMode?): AppTextStyles

    // A null mode falls back to the device's mode before the cache is asked, so this default never
    // passes null to the cache.
    object Default : AppTextStylesFactory {
        @Composable
        override fun create(themeMode: ThemeMode?): AppTextStyles =
            TypographyCache.typography(themeMode ?: systemThemeMode())
    }
}

/** The spacing of screens: the padding of their content and the gap between their items. */
@Immutable
class AppSpacing(val content: Dp, val item: Dp)

/** Gives the spacing for a theme mode; it is the same for every mode. */
interface AppSpacingFactory {
    @Composable
    fun create(themeMode: ThemeMode?): AppSpacing

    object Default : AppSpacingFactory {
        /**
         * Built once, so every call returns the same instance: 16dp content padding and 8dp
         * between items.
         */
        private val spacing = AppSpacing(content = 16.dp, item = 8.dp)

        @Composable
        override fun create(themeMode: ThemeMode?): AppSpacing = spacing
    }
}

/** Colours that stay the same in every theme. */
object BrandColors {
    /**
     * Used for the error and on-error roles in both the dark and light schemes, whatever the
     * palette.
     */
    val ErrorRed = Color(0xFFE5484D)
    val PureWhite = Color(0xFFFFFFFF)
}

/** The colour behind a top bar: the theme's background. */
@Composable
fun topBarBackgroundColor(): Color = appColors().background
