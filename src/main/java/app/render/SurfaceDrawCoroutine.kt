/*
 * Wraps the receiver and the surface output in a RenderEnvelope and invokes the renderer with it.
 */
package app.render

import ag.A_2
import drawing.SurfaceDrawer
import v2.SurfaceOutput

class SurfaceDrawCoroutine(
    private val renderer: SurfaceDrawer,
    private val surfaceOutput: SurfaceOutput,
) {
    suspend fun A_2.draw() {
        val envelope = RenderEnvelope(this, surfaceOutput)
        renderer(envelope)
    }
}
