package app.theme

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeTint

/** A bar over [hazeState]'s content: its [backgroundColor] with [tint] over it (the Haze stand-in draws no blur). */
fun Modifier.hazeSurface(hazeState: HazeState, backgroundColor: Color, tint: HazeTint): Modifier =
    background(backgroundColor).background(tint.color)
