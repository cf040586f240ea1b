/*
 * Sets the first remote participant's first audio track to volume 0.0 when muted and 1.0
 * otherwise, then records the muted flag in the controller's shared state. If there is no remote
 * participant or no audio publication, nothing happens, including the state update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice

import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.RemoteAudioTrack
import kotlinx.coroutines.CoroutineScope

internal class ApplyVolumeCoroutine(private val service: DefaultGrokVoiceController, private val muted: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val participant: Participant? = service.firstRemoteParticipant()
        if (participant != null) {
            val chatSources = participant.audioTrackPublications
            if (chatSources != null) {
                val pair = chatSources.firstOrNull()
                if (pair != null) {
                    val chatSource = pair.second as? RemoteAudioTrack
                    val volume = if (muted) 0.0 else 1.0
                    // A missing or disposed track only skips the volume call. The state below is
                    // still updated.
                    if (chatSource != null && !chatSource.isDisposed) {
                        chatSource.setVolume(volume)
                    }
                    // This is a compare-and-set retry. If another coroutine changes the state
                    // between the read and the write, the copy is rebuilt from the newer value so
                    // its changes survive.
                    while (true) {
                        val value = service.state.value
                        val value2 = value.copy(speakerMuted = muted)
                        if (service.state.compareAndSet(value, value2)) break

                    }
                }
            }
        }
    }
}
