/*
 * Thin wrappers over Compose layout: full-screen sizing, system-bar padding, and an empty Box that
 * shows only what its modifier draws.
 */
package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The element takes the whole screen. */
fun Modifier.fillScreen(): Modifier = fillMaxSize()

/** The element's content keeps clear of the status and navigation bars. */
fun Modifier.withBarsPadding(): Modifier = systemBarsPadding()

/** An empty box: only what [modifier] draws and sizes shows. */
@Composable
fun FillerBox(modifier: Modifier) {
    // With no content lambda, the Box takes its size only from the modifier.
    Box(modifier)
}
