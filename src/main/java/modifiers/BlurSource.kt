package modifiers

import androidx.compose.ui.Modifier
import dev.chrisbanes.haze.HazeState

/** Marks what a blurred surface over [state] blurs; the Haze stand-in draws no blur, so the content is drawn as it is. */
@Suppress("UNUSED_PARAMETER")
fun Modifier.blurSource(state: HazeState): Modifier = this
