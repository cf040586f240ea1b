/*
 * Strokes each segment with a brightness that follows three moving points driven by an animated
 * progress value. For each segment it takes the midpoint of b and d, finds how close that midpoint
 * is to each moving point, then draws the segment twice with different values. A segment whose
 * brightness stays at zero is not drawn.
 */
package unnamed

import I3.B_2
import android.graphics.PointF
import kotlin.math.abs

class ShimmerBrushDrawer(
    val segments: Iterable<R4.e_2>,
    val progress: A2.e_2<Float, *>,
    val spacing: Float,
    val color: Long,
) : (K3.f_2) -> Unit {

    override fun invoke(drawScope: K3.f_2) {
        for (seg in segments) {
            val mid = (seg.b + seg.d) / 2f
            var alpha = 0f
            for (i in 0 until 3) {
                // progress is read on every pass, so each draw uses the current animated value.
                val value = (progress.d() as Number).toFloat()
                // Two brushes run toward each other from both ends of the segment range
                val pos = (i * spacing + value) % 1f * 0.5f
                val rPos = 1f - pos
                val dist = abs(mid - pos)
                // Within 0.15 of a point, a falls linearly from 1 to 0; a distance of 0.03 gives
                // 0.8. A candidate replaces alpha only when the unweighted a is larger, and the
                // stored value is weighted by mid here and by 1 - mid below.
                if (dist <= 0.15f) {
                    val a = 1f - dist / 0.15f
                    if (a > alpha) alpha = a * mid
                }
                val dr = abs(mid - rPos)
                if (dr <= 0.15f) {
                    val a = 1f - dr / 0.15f
                    if (a > alpha) alpha = (1 - mid) * a
                }
            }
            // A midpoint in the central band gets a fixed 0.8 whatever the moving points give.
            if (0.35f <= mid && mid <= 0.65f) alpha = 0.8f
            val end: PointF = seg.c
            val start: PointF = seg.a
            // Offsets are packed as x in the high 32 bits and y in the low 32 bits
            if (alpha > 0f) {
                // The first call adds 0.1 to alpha and passes 4 as its last argument, while the
                // second adds 0.2 and passes 3.
                drawScope.F(
                    B_2.b(0.1f + alpha, color),
                    (start.x.toRawBits().toLong() shl 32) or (start.y.toRawBits().toLong() and 0xffffffffL),
                    (end.x.toRawBits().toLong() shl 32) or (end.y.toRawBits().toLong() and 0xffffffffL),
                    4f,
                )
            }
            if (alpha > 0f) {
                drawScope.F(
                    B_2.b(alpha + 0.2f, color),
                    (start.x.toRawBits().toLong() shl 32) or (start.y.toRawBits().toLong() and 0xffffffffL),
                    (end.x.toRawBits().toLong() shl 32) or (end.y.toRawBits().toLong() and 0xffffffffL),
                    3f,
                )
            }
        }
    }
}
