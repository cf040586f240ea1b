package app.livekit.room

import events.ParticipantEvent

/** Passes a fresh participant event to this handle. */
internal suspend fun RealtimeSessionHandle.participantInitSuspend() {
    // A new event object is built for every call, so nothing is reused between sends.
    sendEvent(ParticipantEvent())
}
