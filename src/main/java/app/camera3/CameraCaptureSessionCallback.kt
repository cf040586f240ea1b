package app.camera3

import android.hardware.camera2.CameraCaptureSession

/**
 * A [CameraCaptureSession] state callback that no-ops on all callbacks.
 */
class CameraCaptureSessionCallback : CameraCaptureSession.StateCallback() {
    /**
     * Both callbacks are required overrides, so empty bodies let a session be configured without
     * reacting to the outcome.
     */
    override fun onConfigured(session: CameraCaptureSession) {}

    override fun onConfigureFailed(session: CameraCaptureSession) {}
}
