/*
 * Provides the layered screen layout that AppScaffold composes inside its theme, and the default
 * content insets it falls back to when neither inset flag is set.
 */
package app.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.appColors

/** The insets a screen's content keeps clear of when it asks for neither immersive nor edge-to-edge. */
@Composable
fun defaultContentWindowInsets(): WindowInsets = ScaffoldDefaults.contentWindowInsets

/**
 * Lays out a screen: [backgroundLayer] behind everything, then Material's scaffold with its bars,
 * snackbars and floating button over the theme's background, then [decoration] (by default the
 * screen's overlay layer) on top. [content] gets the padding that keeps it clear of the bars and of
 * [contentWindowInsets]; the immersive and edge-to-edge choices are already in those insets.
 */
@Composable
fun AppScaffoldLayout(
    modifier: Modifier,
    backgroundLayer: @Composable () -> Unit,
    immersive: Boolean,
    edgeToEdge: Boolean,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    floatingActionButtonPosition: FabPosition,
    overlayLayer: @Composable () -> Unit,
    decoration: @Composable () -> Unit,
    contentWindowInsets: WindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Read on each composition of the layout. Only background and textPrimary are used, as the
    // scaffold's container and content colours.
    val colors = appColors()
    // Box draws its children in call order, so backgroundLayer sits under the scaffold and
    // decoration over it. The caller's modifier applies to the whole stack, not to the scaffold
    // alone.
    Box(modifier) {
        backgroundLayer()
        // The scaffold gets no modifier of its own. The only inset choice it sees is
        // contentWindowInsets, which shapes the PaddingValues passed to content.
        Scaffold(
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = snackbarHost,
            floatingActionButton = floatingActionButton,
            floatingActionButtonPosition = floatingActionButtonPosition,
            containerColor = colors.background,
            contentColor = colors.textPrimary,
            contentWindowInsets = contentWindowInsets,
            content = content,
        )
        // Composed last, so it covers the scaffold, its bars and floating button included.
        // overlayLayer reaches the screen only through this lambda.
        decoration()
    }
}
