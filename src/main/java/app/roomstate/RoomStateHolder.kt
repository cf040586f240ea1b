/*
 * A mutable holder shared with its users: a readiness flag that starts false, and the job that may
 * set it.
 */
package app.roomstate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the voice room is ready: set from a job launched in [scope] once the session is
 * connected, cleared (and that job cancelled) on any other status (VoiceEventCollector).
 */
class RoomStateHolder(val scope: CoroutineScope) {
    var job: Job? = null
    val ready = MutableStateFlow(false)
}
