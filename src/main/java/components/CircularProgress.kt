/*
 * Draws a determinate Material 3 circular indicator. It maps an integer cap code to a StrokeCap
 * and derives the track colour from the indicator colour.
 */
package components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** A determinate ring: [progress] of [color] over its faint track, [gapSize] dp between them, its ends by [strokeCap] (0 butt, 1 round, 2 square). */
@Composable
fun CircularProgress(progress: Float, gapSize: Float, strokeCap: Int, color: Color, modifier: Modifier) {
    // Any code other than 1 or 2, including negatives, falls back to Butt; for example, strokeCap
    // = 5 gives a butt cap.
    val cap = when (strokeCap) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }
    // The track is the indicator colour at alpha 0.3, so opaque red gives a red track at 0.3
    // alpha. gapSize is read as dp.
    CircularProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = color,
        trackColor = color.copy(alpha = 0.3f),
        strokeCap = cap,
        gapSize = gapSize.dp,
    )
}
