// A plain stand-in for the Haze library's state and tint (dev.chrisbanes.haze, a blur renderer that no registry here
// serves): app.theme.hazeSurface draws the tint over the bar's background, without the blur of what scrolls beneath.
package dev.chrisbanes.haze

import androidx.compose.ui.graphics.Color

/** The area whose content a haze surface would blur. */
class HazeState

/** The colour laid over a haze surface. */
data class HazeTint(val color: Color)
