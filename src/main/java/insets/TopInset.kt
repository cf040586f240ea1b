package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The height of the status bar above the content. */
@Composable
fun topInsetHeight(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
