/*
 * Creates a fresh FrameProcessor on every call; nothing is cached between configs.
 */
package camera

import app.camera4.FrameUploadConfig

/** Builds a [FrameProcessor] for a config (the graph's FrameProcessorProvider; FrameProcessorFactory delegates to it). */
class FrameProcessorProvider {
    fun get(config: FrameUploadConfig): FrameProcessor = FrameProcessor(config)
}
