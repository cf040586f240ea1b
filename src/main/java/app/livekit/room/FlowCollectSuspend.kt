package app.livekit.room

/** Collects the participant's update flow for good; the flow never completes. */
internal suspend fun RealtimeSessionHandle.flowCollectSuspend(): Nothing {
    // Suspends until the caller's coroutine is cancelled, because this collect never returns.
    participant.flows.updateDataFlow.collect(StateCollector(this, 1))
}
