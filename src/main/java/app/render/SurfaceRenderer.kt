/*
 * Draws onto a controller's current surface only when a renderer is set and a surface is
 * available; otherwise the call returns without drawing. The output joins that surface with the
 * source and the controller's render-state callback.
 */
package app.render

import ag.D_2
import android.view.Surface
import drawing.SurfaceDrawer
import v2.SurfaceController
import v2.SurfaceOutput
import video.SurfaceSource

class SurfaceRenderer(
    private val surfaceSource: SurfaceSource,
) {
    var renderer: SurfaceDrawer? = null

    suspend fun renderSurface(controller: SurfaceController) {
        // The var is read once into a local, so the later steps all use the same renderer even if
        // the property is reassigned.
        val renderer = renderer ?: return
        val surface = controller.currentSurface() as Surface? ?: return
        val output = SurfaceOutput(
            surface = surface,
            surfaceSource = surfaceSource,
            updateRenderState = io.intercom.android.sdk.m5.helpcenter.a_2(20, controller),
        )
        // The output is closed once drawing finishes or fails.
        output.use {
            D_2.k {
                with(SurfaceDrawCoroutine(renderer, it)) { draw() }
            }
        }
    }
}
