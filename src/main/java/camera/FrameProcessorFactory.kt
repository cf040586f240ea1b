/*
 * Implements CameraDevice by passing config on to FrameProcessorProvider, so each create returns a
 * new processor with its own interval clock.
 */
package camera

import app.camera.CameraDevice
import app.camera4.FrameUploadConfig

/** The graph's [CameraDevice] (AppComponent2 holds it in an InstanceFactory). */
class FrameProcessorFactory(private val delegateFactory: FrameProcessorProvider) : CameraDevice {
    override fun create(config: FrameUploadConfig): FrameProcessor = delegateFactory.get(config)
}
