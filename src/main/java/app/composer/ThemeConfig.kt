/*
 * Holds the theme settings that themed rows read from a composition local.
 */
package app.composer

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/** The design system's settings for the rows it draws: [modifierStyle] goes first on each themed row (none by default). */
@Immutable
class ThemeConfig(val modifierStyle: Modifier = Modifier)

/**
 * This is a static local: providing a new ThemeConfig recomposes the whole provided subtree rather
 * than only its readers. Without a provider, reads get a ThemeConfig with an empty Modifier.
 */
val LocalThemeConfig = staticCompositionLocalOf { ThemeConfig() }
