/*
 * Zooms the owner's controller to the stored scale. The zoom is anchored at the stored packed
 * offset, wrapped in a viewport target, and each call passes a fresh ConnectionStatus(0).
 */
package app.transform

import app.anim.ConnectionStatus
import app.gesture.PointZoomAnchor
import app.viewport.ViewportTarget

internal class DeltaDispatcher(
    private val owner: TransformNode,
    private val scale: Float,
    private val offset: Long
) {
    suspend operator fun invoke() {
        val scope = owner.controller
        val evt = ConnectionStatus(0)
        scope.zoomTo(
            scale,
            PointZoomAnchor(ViewportTarget(offset, CameraStateSerializer)),
            evt
        )
    }
}
