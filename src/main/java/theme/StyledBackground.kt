package theme

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import style.BackgroundStyle

/** Draws [style]'s brush behind the content. */
fun Modifier.styledBackground(style: BackgroundStyle): Modifier = background(style.brush)
