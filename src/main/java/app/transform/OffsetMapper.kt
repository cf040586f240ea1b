/*
 * Converts a SpatialOffset between the local and viewport coordinate spaces. convertOffset first
 * builds a ViewportSnapshot from the value of state.k() paired with an enabled ViewportTransform
 * from state.j(). Failing that, it uses localViewport of state.m() with ViewportTransform.DEFAULT,
 * and with neither it returns the unspecified constant. A same-space request returns the offset
 * untouched. A cross-space request scales or unscales it by the camera scale between the
 * snapshot's reference points.
 */
package app.transform

import H3.e_2
import app.util.GrokHelpers
import geometry.knownSpaces
import geometry.scaleOffset
import geometry.unscaleOffset
import p3.A_2
import spatial.CoordinateSpace
import spatial.SpatialOffset
import viewport.ViewportStateSource

class OffsetMapper(val state: ViewportStateSource) {

    init {
        A_2.n { state.k() }
    }

    val lazyValue = A_2.n { state.j() }

    /**
     * Converts [src] into [targetSpace]. Returns the unspecified offset when
     * [src] is not usable or no viewport is known.
     */
    fun convertOffset(src: SpatialOffset, targetSpace: CoordinateSpace): Long {
        // This test runs before any state is read, so such an offset never reaches the viewport
        // source.
        if (GrokHelpers.isInfiniteDuration(src)) {
            // Unspecified offset
            return 9205357640488583168L
        }
        val bounds = state.k()
        var snapshot = if (bounds != null) {
            // A transform whose enabled flag is false counts as absent, which sends control to the
            // fallback below even when state.k() returned a value.
            val viewportState = state.j().takeIf { (it as ViewportTransform).enabled }
            if (viewportState != null) ViewportSnapshot(bounds.bounds, viewportState) else null
        } else {
            null
        }
        if (snapshot == null) {
            val target = state.m()
            if (target != null) {
                val rect = localViewport(target)
                if (rect != null) {
                    snapshot = ViewportSnapshot(rect, ViewportTransform.DEFAULT)
                }
            }
            if (snapshot == null) {
                // Unspecified offset
                return 9205357640488583168L
            }
        }

        val sourceSpace = src.space
        val local = LocalSpace
        val viewport = ViewportSpace
        var offset = src.offset
        // Equal spaces skip the snapshot math entirely, but the check still throws
        // IllegalStateException for any space other than the two handled here.
        if (sourceSpace == targetSpace) {
            CoordinateSpace.knownSpaces()
            check(targetSpace == local || targetSpace == viewport) {
                "unknown coordinate space = $targetSpace"
            }
        } else {
            CoordinateSpace.knownSpaces()
            val world = snapshot.world
            val camera = snapshot.camera
            if (sourceSpace == local && targetSpace == viewport) {
                // Scale around the viewport origin
                offset = e_2.g(
                    scaleOffset(e_2.f(offset, snapshot.component1().g()), (camera as ViewportTransform).scale),
                    world.g(),
                )
            } else {
                // Every pair other than local-to-viewport and viewport-to-local ends here with an
                // IllegalStateException.
                check(sourceSpace == viewport && targetSpace == local) {
                    "Can't convert from $sourceSpace to $targetSpace"
                }
                // Undo the viewport scale around its origin
                offset = e_2.g(
                    unscaleOffset(e_2.f(offset, world.g()), (camera as ViewportTransform).scale),
                    snapshot.component1().g(),
                )
            }
        }
        return offset
    }
}
