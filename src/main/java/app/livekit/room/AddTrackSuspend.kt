/*
 * Sends an add-track signal request and suspends until whatever holds the resolver stored under
 * cid resumes the continuation.
 */
package app.livekit.room

import io.livekit.android.room.RTCEngine
import livekit.LivekitModels
import livekit.LivekitRtc.AddTrackRequest
import livekit.LivekitRtc.SignalRequest
import kotlinx.coroutines.suspendCancellableCoroutine

/** Registers a resolver for [cid], sends the add-track request and waits for the answer. */
internal suspend fun RTCEngine.addTrackSuspend(
    cid: String,
    name: String,
    type: LivekitModels.TrackType,
    stream: String?,
    builder: AddTrackRequest.Builder
): Any = suspendCancellableCoroutine { continuation ->
    synchronized(pendingTrackResolvers) {
        // The continuation is stored before the request goes out, so an answer that arrives
        // quickly still finds it.
        pendingTrackResolvers[cid] = continuation
    }
    val engine = client
    val encryption = LivekitModels.Encryption.Type.NONE
    builder.setCid(cid)
    builder.setName(name)
    builder.setType(type)
    if (stream != null) {
        builder.setStream(stream)
    } else {
        // The builder comes from the caller and may already hold a stream, so a null stream clears
        // it.
        builder.clearStream()
    }
    // Encryption is always set to NONE.
    builder.setEncryption(encryption)
    val request = SignalRequest.newBuilder()
        .setAddTrack(builder.build())
        .build()
    engine.sendRequest(request)
}
