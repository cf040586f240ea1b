package horizon

import androidx.compose.runtime.Composable

internal object ThemeSchemeProvider : ThemeSchemeSource {
    /**
     * Each scheme is built once, on first use, and shared afterwards.
     */
    private val lightScheme by lazy { LightColorScheme() }
    private val darkScheme by lazy { DarkColorScheme() }

    @Composable
    override fun colorScheme(
        themeVariant: ThemeVariant
    ): ColorScheme {
        // System falls back to the dark scheme, so the device setting is not consulted here.
        return when (themeVariant) {
            ThemeVariant.Light -> lightScheme

            ThemeVariant.Dark,
            ThemeVariant.System -> darkScheme
        }
    }
}
