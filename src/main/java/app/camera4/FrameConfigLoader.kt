/*
 * Reads the voice camera feature config and turns it into a FrameUploadConfig, passing 1000 and
 * 100 to getInt as the interval and quality defaults.
 */
package app.camera4

import app.analytics.ConfigKey
import app.analytics.FeatureConfigRepositoryImpl

class FrameConfigLoader(private val configSource: FeatureConfigRepositoryImpl) {

    suspend fun loadConfig(): FrameUploadConfig {
        val config = configSource.getConfig(ConfigKey.ANDROID_VOICE_CAMERA_CONFIG)
        return FrameUploadConfig(
            frameUploadInterval = config.getInt(
                "frameUploadIntervalMs",
                1000
            ),
            quality = config.getInt(
                "frameCompressionQuality",
                100
            )
        )
    }
}
