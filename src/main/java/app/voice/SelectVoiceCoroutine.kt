/*
 * Stores the chosen voice id through the voice repository and puts the returned config into shared
 * state with a compare-and-set retry. It then disconnects, waits 300 ms and connects again.
 */
package app.voice

import kotlinx.coroutines.delay

internal class SelectVoiceCoroutine(private val service: DefaultGrokVoiceController, private val voice: VoiceInfo):suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val fromId = service.voiceRepository.setVoice(voice.id.value)

        while (true) {
            val value = service.state.value
            if (service.state.compareAndSet(
                    value,
                    value.copy(config = fromId)
                )
            ) break
        }

        service.stopServiceAndDisconnect()
        delay(300)

        service.connect()
    }
}
