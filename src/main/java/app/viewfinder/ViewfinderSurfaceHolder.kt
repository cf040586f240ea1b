/*
 * Pairs a viewfinder surface with a controller that frees what the holder owns. Kind 0 owns a
 * SurfaceTexture and frees it. Kind 1 takes an external surface, prefers one from the API 29+
 * delegate, and frees only a surface it did not receive.
 */
package app.viewfinder

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import surfaces.ApiSurfaceHolder
import surfaces.NoopSurfaceHolder
import surfaces.SurfaceConfig
import surfaces.SurfaceController

class ViewfinderSurfaceHolder {

    val kind: Int
    val delegate: Any
    val controller: SurfaceController

    /**
     * The caller sets this after controller.release() so that teardown happens only once.
     */
    var released: Boolean = false

    constructor(surfaceTexture: SurfaceTexture) {
        this.kind = 0
        this.delegate = surfaceTexture
        this.controller = SurfaceController { (delegate as SurfaceTexture).release() }
        controller.attach(Surface(surfaceTexture))
    }

    constructor(surface: Surface, width: Int, height: Int, config: SurfaceConfig) {
        this.kind = 1
        val name = "ViewfinderExternalSurfaceHolder-${this.hashCode()}"
        this.delegate = if (Build.VERSION.SDK_INT >= 29) {
            ApiSurfaceHolder(config, width, height, name)
        } else {
            NoopSurfaceHolder
        }
        // Fall back to the given surface when the delegate has none of its own
        val configSurface = (delegate as SurfaceConfig).surface() ?: surface
        this.controller = SurfaceController {
            // This is an identity check, so the surface that was passed in is never released here.
            if (configSurface !== surface) {
                configSurface.release()
            }
        }
        controller.attach(configSurface)
    }
}
