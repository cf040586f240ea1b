/*
 * Builds the app's theme. AppTheme asks the colour, text-style and spacing factories for one theme
 * mode and hands their results to AppMaterialTheme. That function maps the app colours onto a
 * Material colour scheme, choosing the dark or light builder from the colours' isDark flag. It
 * then installs the scheme and shapes in MaterialTheme and provides the app's own values through
 * AppThemeLocals. Several Material roles are mixes of two app colours made with compositeOver.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.compositeOver
import app.palette.AppColors
import app.palette.AppThemeLocals
import app.palette.LocalAppColorsFactory

/**
 * Takes colours, text styles and spacing that are already built, so a caller can theme a subtree
 * with custom values. Shapes default to those of the enclosing MaterialTheme. The theme mode is
 * only handed on to AppThemeLocals; the dark or light choice comes from colors.isDark alone.
 */
@Composable
fun AppMaterialTheme(
    themeMode: ThemeMode?,
    colors: AppColors,
    textStyles: AppTextStyles,
    spacing: AppSpacing,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit,
) {
    // Both branches map the same roles. Dark or light only changes the defaults for roles not
    // passed here. Material 1.3.1 has no fixed roles (primaryFixedDim, onPrimaryFixed,
    // secondaryFixedDim), so text secondary and the mixed primary are not passed for them.
    val colorScheme = if (colors.isDark) {
        // Each mixed role lays one colour at partial alpha over another. With an opaque onPrimary,
        // primary at 0.75 over it gives 75% primary and 25% onPrimary per channel, so black over
        // white gives 0.25 on each channel.
        darkColorScheme(
            primary = colors.primary,
            onPrimary = colors.onPrimary,
            primaryContainer = colors.primary.copy(alpha = 0.75f).compositeOver(colors.onPrimary),
            onPrimaryContainer = colors.onPrimary.copy(alpha = 0.5f).compositeOver(colors.primary),
            secondary = colors.primary.copy(alpha = 0.75f).compositeOver(colors.onPrimary),
            onSecondary = colors.onPrimary,
            secondaryContainer = colors.primary.copy(alpha = 0.5f).compositeOver(colors.onPrimary),
            onSecondaryContainer = colors.onPrimary.copy(alpha = 0.75f).compositeOver(colors.primary),
            background = colors.background,
            onBackground = colors.textPrimary,
            surface = colors.surface,
            onSurface = colors.textPrimary,
            onSurfaceVariant = colors.textSecondary,
            error = BrandColors.ErrorRed,
            onError = BrandColors.PureWhite,
            errorContainer = colors.overlay,
            onErrorContainer = colors.surfaceOverlay,
            outlineVariant = colors.border,
            scrim = colors.border.copy(alpha = 0.5f).compositeOver(colors.background),
            surfaceBright = colors.border.copy(alpha = 0.75f).compositeOver(colors.background),
            surfaceContainer = colors.border,
            surfaceContainerHigh = colors.border.copy(alpha = 0.25f).compositeOver(colors.background),
            surfaceContainerHighest = colors.background,
            surfaceContainerLow = colors.background,
            surfaceContainerLowest = colors.primary,
        )
    } else {
        // This branch mirrors the dark branch role for role, so a change to one mapping has to be
        // made in both to keep light and dark consistent.
        lightColorScheme(
            primary = colors.primary,
            onPrimary = colors.onPrimary,
            primaryContainer = colors.primary.copy(alpha = 0.75f).compositeOver(colors.onPrimary),
            onPrimaryContainer = colors.onPrimary.copy(alpha = 0.5f).compositeOver(colors.primary),
            secondary = colors.primary.copy(alpha = 0.75f).compositeOver(colors.onPrimary),
            onSecondary = colors.onPrimary,
            secondaryContainer = colors.primary.copy(alpha = 0.5f).compositeOver(colors.onPrimary),
            onSecondaryContainer = colors.onPrimary.copy(alpha = 0.75f).compositeOver(colors.primary),
            background = colors.background,
            onBackground = colors.textPrimary,
            surface = colors.surface,
            onSurface = colors.textPrimary,
            onSurfaceVariant = colors.textSecondary,
            error = BrandColors.ErrorRed,
            onError = BrandColors.PureWhite,
            errorContainer = colors.overlay,
            onErrorContainer = colors.surfaceOverlay,
            outlineVariant = colors.border,
            scrim = colors.border.copy(alpha = 0.5f).compositeOver(colors.background),
            surfaceBright = colors.border.copy(alpha = 0.75f).compositeOver(colors.background),
            surfaceContainer = colors.border,
            surfaceContainerHigh = colors.border.copy(alpha = 0.25f).compositeOver(colors.background),
            surfaceContainerHighest = colors.background,
            surfaceContainerLow = colors.background,
            surfaceContainerLowest = colors.primary,
        )
    }
    // The scheme and shapes are installed around the locals, so content inside reads the mapped
    // roles as MaterialTheme.colorScheme alongside the app's own values.
    MaterialTheme(colorScheme = colorScheme, shapes = shapes) {
        AppThemeLocals(themeMode, colors, textStyles, spacing, content)
    }
}

/**
 * Uses whichever factories are provided above, so a provider higher in the tree can change how
 * colours, text styles or spacing are made without changing this call.
 */
@Composable
fun AppTheme(themeMode: ThemeMode?, content: @Composable () -> Unit) {
    // Colors, text styles and spacing are all built for the same mode, and a null mode is
    // passed through as it is.
    AppMaterialTheme(
        themeMode,
        LocalAppColorsFactory.current.colorsFor(themeMode),
        LocalAppTextStylesFactory.current.create(themeMode),
        LocalAppSpacingFactory.current.create(themeMode),
        content = content,
    )
}
