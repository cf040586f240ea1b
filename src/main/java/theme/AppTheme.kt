package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import compose.call
import horizon.ColorScheme
import horizon.HorizonTypography
import horizon.ThemeSchemeProvider
import horizon.ThemeSchemeSource
import horizon.TypographyCache
import horizon.TypographySource
import horizon.localColorScheme
import horizon.localTypography

/** The theme chosen above; null leaves it to the device (see [AppTheme.mode]). */
val LocalThemeMode = staticCompositionLocalOf<Theme?> { null }

/** Colours provided above; null builds them from [LocalColorsFactory] for the current theme. */
val LocalColors = staticCompositionLocalOf<ColorScheme?> { null }
val LocalColorsFactory = staticCompositionLocalOf<ThemeSchemeSource> { ThemeSchemeProvider }

/** Typography provided above; null builds it from [LocalTypographyFactory] for the current theme. */
val LocalTypography = staticCompositionLocalOf<HorizonTypography?> { null }
val LocalTypographyFactory = staticCompositionLocalOf<TypographySource> { TypographyCache }

/** Platform look and measures handed in by the activity. */
val LocalPlatformStyle = staticCompositionLocalOf<Any?> { null }
val LocalPlatformMetrics = staticCompositionLocalOf<Any?> { null }

/** Corner shapes of cards, sheets and code blocks. */
val AppShapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(16.dp),
    extraLarge = RoundedCornerShape(24.dp),
)

object AppTheme {
    /** The provided theme; else STANDARD in previews, LIGHTS_OUT when the device is dark. */
    val mode: Theme
        @Composable @ReadOnlyComposable
        get() = LocalThemeMode.current
            ?: if (LocalInspectionMode.current) Theme.STANDARD
            else if (isSystemInDarkTheme()) Theme.LIGHTS_OUT else Theme.STANDARD

    val colors: ColorScheme
        @Composable
        get() = LocalColors.current ?: LocalColorsFactory.current.colorScheme(mode)

    val typography: HorizonTypography
        @Composable
        get() = LocalTypography.current ?: LocalTypographyFactory.current.typography(mode)

    val shapes: Shapes
        @Composable @ReadOnlyComposable
        get() = MaterialTheme.shapes

    // The same, for code that drives the Composer by hand.
    @JvmStatic fun mode(composer: Composer): Theme = composer.call { mode }
    @JvmStatic fun colors(composer: Composer): ColorScheme = composer.call { colors }
    @JvmStatic fun typography(composer: Composer): HorizonTypography = composer.call { typography }
    @JvmStatic fun shapes(composer: Composer): Shapes = composer.call { shapes }
}

/** The app's design system for [theme]: its colours, typography and shapes, and Material's. */
@Composable
fun GrokTheme(theme: Theme, content: @Composable () -> Unit) {
    val colors = ThemeSchemeProvider.colorScheme(theme)
    val typography = TypographyCache.typography(theme)
    val material = if (theme == Theme.LIGHTS_OUT) {
        darkColorScheme(
            primary = colors.primary, onPrimary = colors.onPrimary, background = colors.background,
            onBackground = colors.textPrimary, surface = colors.surface, onSurface = colors.textPrimary,
            onSurfaceVariant = colors.textSecondary, outlineVariant = colors.border,
        )
    } else {
        lightColorScheme(
            primary = colors.primary, onPrimary = colors.onPrimary, background = colors.background,
            onBackground = colors.textPrimary, surface = colors.surface, onSurface = colors.textPrimary,
            onSurfaceVariant = colors.textSecondary, outlineVariant = colors.border,
        )
    }
    CompositionLocalProvider(
        LocalThemeMode provides theme,
        LocalColors provides colors,
        LocalTypography provides typography,
        localColorScheme provides colors,
        localTypography provides typography,
    ) {
        MaterialTheme(colorScheme = material, shapes = AppShapes, content = content)
    }
}
