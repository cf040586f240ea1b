/*
 * Two lookups that a theme variant goes through to get its colours and its typography. Both are
 * composable, so they can read composition state.
 */
package horizon

import androidx.compose.runtime.Composable
import app.palette.AppColors
import theme.Theme

/** Gives the colour scheme for a theme; [ThemeSchemeProvider] is the app's. */
interface ThemeSchemeSource {
    @Composable
    fun colorScheme(themeVariant: Theme): AppColors
}

/** Gives the typography for a theme; [TypographyCache] is the app's. */
interface TypographySource {
    @Composable
    fun typography(themeVariant: Theme): HorizonTypography
}
