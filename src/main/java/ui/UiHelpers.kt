package ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object UiHelpers {
    /** Whether the device is in dark mode (the activity's theme when no theme is saved). */
    @Composable
    @ReadOnlyComposable
    fun isDarkTheme(): Boolean = isSystemInDarkTheme()
}
