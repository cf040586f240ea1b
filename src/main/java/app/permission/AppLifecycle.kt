/*
 * Turns the start and stop callbacks of an observed lifecycle into a shared stream of foreground
 * and background events for collectors.
 */
package app.permission

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app process's moves between foreground and background (observe it on ProcessLifecycleOwner's
 * lifecycle); the camera-roll gate re-reads its permission on each return to the foreground.
 */
class AppLifecycle : DefaultLifecycleObserver {
    enum class Event { ON_ENTER_FOREGROUND, ON_ENTER_BACKGROUND }

    /**
     * There is no replay. With no collector, an emitted event is simply lost. With collectors,
     * tryEmit returns false and drops the event once eight events wait unconsumed.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val permissionChanges: SharedFlow<Event> = events

    override fun onStart(owner: LifecycleOwner) {
        events.tryEmit(Event.ON_ENTER_FOREGROUND)
    }

    override fun onStop(owner: LifecycleOwner) {
        events.tryEmit(Event.ON_ENTER_BACKGROUND)
    }
}
