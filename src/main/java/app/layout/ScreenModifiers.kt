package app.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** The whole screen. */
fun Modifier.fillScreen(): Modifier = fillMaxSize()

/** Kept clear of the status and navigation bars. */
fun Modifier.withBarsPadding(): Modifier = systemBarsPadding()
