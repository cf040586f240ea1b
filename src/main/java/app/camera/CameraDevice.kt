/*
 * Turns a FrameUploadConfig into a FrameProcessor through its single method.
 */
package app.camera

import app.camera4.FrameUploadConfig
import camera.FrameProcessor

/**
 * Makes the frame processor of a camera session for its upload config (camera.FrameProcessorFactory;
 * CameraSession's `device`).
 */
interface CameraDevice {
    fun create(config: FrameUploadConfig): FrameProcessor
}
