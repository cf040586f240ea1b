/*
 * Decodes a partial JSON remote config and checks three things. Keys left out fall back to the
 * values of a no-argument instance. The nested personality and voice arrays decode into their
 * element classes. Encoding the result and decoding it again gives back an equal object.
 */
package app.voice

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class GrokVoiceRemoteConfigTest {
    @Test
    fun absentElementsTakeTheirDefaultsAndListsDecode() {
        val config = Json.decodeFromString(
            GrokVoiceRemoteConfig.serializer(),
            """{"enabled":true,"cameraEnabled":true,"pingLoggingTimeoutMs":5000,
               "personalities":[{"id":"p1","prompt":"be kind","title":"Kind","enableSearch":true,"mature":false,"kids":false}],
               "voices":[{"id":"eve","name":"Eve","description":"soft","disablePersonalities":false,"prompt":"x"}]}""",
        )
        val defaults = GrokVoiceRemoteConfig()
        assertEquals(true, config.enabled)
        assertEquals(true, config.cameraEnabled)
        assertEquals(5000, config.pingLoggingTimeoutMs)
        // Fields absent from the JSON are compared against a default-constructed instance rather
        // than literals, so changing a default value does not break this test.
        assertEquals(defaults.disconnectLoggingTimeoutMs, config.disconnectLoggingTimeoutMs)
        assertEquals(defaults.livekitServerUrl, config.livekitServerUrl)
        assertEquals(defaults.defaultModelConfig, config.defaultModelConfig)
        assertEquals(listOf(PersonalityConfig("p1", "be kind", "Kind", true, false, false)), config.personalities)
        assertEquals("eve", config.voices.single().id)
        assertEquals(config, Json.decodeFromString(GrokVoiceRemoteConfig.serializer(), Json.encodeToString(GrokVoiceRemoteConfig.serializer(), config)))
    }
}
