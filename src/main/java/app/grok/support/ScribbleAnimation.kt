/*
 * Draws an icon tinted at half alpha, with a scribble animated over it. A fixed vector path is
 * parsed once, scaled and centred into the requested square, and flattened into short straight
 * pieces. An Animatable head then moves from 0 to 1 once, when the composable enters composition.
 * Each frame draws only the pieces that lie within one third of the path behind the head. The
 * Canvas reads the head's value while drawing, so only drawing is redone as it moves, and the
 * remembered path, bounds and pieces are reused throughout.
 */
package app.grok.support

import android.graphics.Matrix
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.flatten
import app.icons.AppIcon
import app.icons.IconSpec
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.LocalThemeMode
import app.theme.iconTint
import app.theme.systemThemeMode
import kotlin.math.min

/* A scribble drawn stroke by stroke over its icon (moved out of PlayerHelpers.kt). */

@Composable
fun ScribbleAnimation(modifier: Modifier, color: Color, size: Dp) {
    // Parsed once per entry into composition and kept across recompositions.
    val path = remember {
        PathParser().parsePathString(
            "M1.666,11.103C3.749,18.494 14.999,17.357 14.999,11.295C14.999,7.874 9.952,7.161 8.929,8.894C8.159,10.198 11.839,10.095 11.07,11.399C10.047,13.132 4.999,12.419 4.999,8.999C4.999,2.655 17.083,1.438 18.333,8.829"
        ).toPath()
    }
    // Starts at 0, and every flattened piece ends past fraction 0, so nothing is drawn before the
    // animation moves; animateTo uses its default spring.
    val progress = remember { Animatable(0f) }
    // Keyed on Unit, so the animation runs once per entry into composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        progress.animateTo(1f)
    }
    // The stroke's length as a fraction of the whole path, in the same 0-to-1 range as the head
    // and each piece's fractions.
    val segmentLength = 1f / 3
    // Bounds of the unscaled path, in the path's own units; the fit below is worked out from them.
    val pathBounds = remember { path.getBounds() }
    val density = LocalDensity.current
    val sizePx = with(density) { size.toPx() }
    // If the height is zero, the second ratio is infinite for floats, so min falls back to the
    // width ratio.
    val height = pathBounds.bottom - pathBounds.top
    // Fits the path's bounds into a size-by-size square without distortion and centres it.
    // Example: size 40 px and bounds 20 by 10 at the origin give scale min(2, 4) = 2, dx 0 and
    // dy 10.
    val scale = min(sizePx / (pathBounds.right - pathBounds.left), with(density) { size.toPx() } / height)
    // Centres the scaled width in the square, then subtracts the scaled left edge so that the
    // bounds' left side lands on the margin.
    val dx = (with(density) { size.toPx() } - (pathBounds.right - pathBounds.left) * scale) / 2.0f - pathBounds.left * scale
    // Does the same vertically, using the scaled height and top edge.
    val dy = (with(density) { size.toPx() } - height * scale) / 2.0f - pathBounds.top * scale
    // Remembered without keys, so scale and offsets come from the first composition. A later
    // change of size or density does not rescale the path.
    val scaledPath = remember {
        val androidPath = path.asAndroidPath()
        val matrix = Matrix()
        // The scale is set first and postTranslate applies after it, so dx and dy are in pixels,
        // not in path units.
        matrix.setScale(scale, scale)
        matrix.postTranslate(dx, dy)
        androidPath.transform(matrix)
        // Turned back into a Compose path so the flattening below can read it.
        androidPath.asComposePath()
    }
    // Flattening with error 0.001 splits the path into short straight pieces, each carrying
    // its start and end fractions of the total length.
    val segments = remember { scaledPath.asAndroidPath().flatten(0.001f).toList() }
    Box(modifier) {
        // When LocalAppColors holds null, a palette is built for the current theme mode, or for
        // the system's mode when that is null as well.
        val palette = LocalAppColors.current
            ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
        // The icon is a Box child drawn before the Canvas, so the scribble's lines paint over it.
        AppIcon(IconSpec(2131231231, false), contentDescription = null, tint = palette.iconTint.copy(alpha = 0.5f))
        // The Canvas is the same size-by-size square that the path was fitted into, and it is
        // centred in the Box, so the path's pixel coordinates line up with it.
        Canvas(Modifier.size(size).align(Alignment.Center)) {
            // Reading the value in the draw phase redraws the Canvas on every animation frame
            // without recomposing.
            val head = progress.value
            for (segment in segments) {
                // Only pieces in the third behind the head are drawn, so a stroke one third of
                // the path long travels along it. At head 0.5, pieces between about 0.167 and
                // 0.5 are drawn. After the animation ends, the last third stays visible.
                if (segment.startFraction >= head - segmentLength && segment.endFraction <= head) {
                    // Each piece is drawn as a straight line in the given colour at drawLine's
                    // default hairline width.
                    drawLine(color, Offset(segment.start.x, segment.start.y), Offset(segment.end.x, segment.end.y))
                }
            }
        }
    }
}
