/*
 * Maps the theme to a light or dark color scheme, each built lazily on first request and then
 * reused.
 */
package horizon

import androidx.compose.runtime.Composable
import app.palette.AppColors
import app.palette.DarkColorScheme
import app.palette.LightColorScheme
import theme.Theme

internal object ThemeSchemeProvider : ThemeSchemeSource {
    private val lightScheme by lazy { LightColorScheme() }
    private val darkScheme by lazy { DarkColorScheme() }

    @Composable
    override fun colorScheme(
        themeVariant: Theme
    ): AppColors {
        // With no else branch, adding a Theme value requires a new branch here.
        return when (themeVariant) {
            Theme.STANDARD -> lightScheme
            Theme.LIGHTS_OUT -> darkScheme
        }
    }
}
