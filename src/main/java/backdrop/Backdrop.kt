package backdrop

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.appColors

/** What shows behind a floating menu: a tint over the content below it. */
@Stable
class BackdropState(val tint: Color)

/** Draws the backdrop behind this element: [state]'s tint, or the theme's surface without one. */
@Composable
fun Modifier.backdrop(state: BackdropState?): Modifier = background(state?.tint ?: appColors().surface)
