/*
 * Wraps a screen in the app's theme and system-bar handling, then hands it to AppScaffoldLayout.
 * The immersive and edgeToEdge flags pick the content window insets. lightsOut or immersive picks
 * which system-bar effect runs against lifecycleOwner, and lightsOut also forces the theme mode.
 * Every other slot and setting passes unchanged to the layout, which is composed inside AppTheme.
 */
package app.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.systembars.ImmersiveSystemBars
import app.systembars.LightsOutSystemBars
import app.theme.AppTheme
import app.theme.LocalThemeMode
import app.theme.ThemeMode
import app.theme.systemThemeMode

/**
 * decoration defaults to drawing overlayLayer. A caller that passes its own decoration therefore
 * hides the overlay unless its lambda calls overlayLayer, because the layout draws only
 * decoration.
 */
@Composable
fun AppScaffold(
    modifier: Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    lightsOut: Boolean = false,
    backgroundLayer: @Composable () -> Unit = {},
    overlayLayer: @Composable () -> Unit = {},
    decoration: @Composable () -> Unit = { overlayLayer() },
    immersive: Boolean = false,
    edgeToEdge: Boolean = false,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Immersive plus edge-to-edge gets no insets at all. Each mode on its own keeps only the
    // system bars or the navigation bars.
    val contentWindowInsets = if (immersive && edgeToEdge) {
        // WindowInsets(0) is zero on every side, so the content's padding comes only from the bars
        // the scaffold lays out.
        WindowInsets(0)
    } else if (immersive) {
        WindowInsets.systemBars
    } else if (edgeToEdge) {
        WindowInsets.navigationBars
    } else {
        // Neither flag is set, so Material's scaffold default applies.
        defaultContentWindowInsets()
    }
    // Lights-out takes priority over immersive for the system bars, but the insets above still
    // follow immersive and edgeToEdge.
    if (lightsOut) {
        // Only one of the two bar effects is composed. With lightsOut and immersive both true,
        // ImmersiveSystemBars never runs.
        LightsOutSystemBars(lifecycleOwner)
    } else if (immersive) {
        ImmersiveSystemBars(lifecycleOwner)
    }
    // Lights-out forces its own theme mode whatever the surrounding mode is.
    val themeMode = if (lightsOut) {
        ThemeMode.LIGHTS_OUT
    } else {
        // Without lights-out, a theme mode provided through LocalThemeMode wins. A null there
        // falls back to the system's mode.
        LocalThemeMode.current ?: systemThemeMode()
    }
    AppTheme(themeMode) {
        AppScaffoldLayout(
            modifier,
            backgroundLayer,
            immersive,
            edgeToEdge,
            topBar,
            bottomBar,
            snackbarHost,
            floatingActionButton,
            floatingActionButtonPosition,
            overlayLayer,
            decoration,
            contentWindowInsets,
            content,
        )
    }
}
