/*
 * Two helpers: one reads the system's dark-mode setting during composition; the other copies a
 * navigation stack's configurations at the moment of the call, so the list doesn't follow later
 * changes to the stack.
 */
package ui

import ai.x.navigation.GrokRootNavigationArgs
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

object UiHelpers {
    /** Whether the device is in dark mode (the activity's theme when no theme is saved). */
    @Composable
    @ReadOnlyComposable
    fun isDarkTheme(): Boolean = isSystemInDarkTheme()

    /** The configurations on a navigation stack now, bottom first. */
    fun snapshotOf(stack: Value<ChildStack<GrokRootNavigationArgs, *>>): List<GrokRootNavigationArgs> =
        stack.value.items.map { it.configuration }
}
