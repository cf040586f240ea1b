package app.config

import app.state.StateOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * After a short delay, refreshes the banner's enabled flag and content from the owner.
 */
internal suspend fun ErrorBannerPoller(owner: StateOwner) {
    // Waits one second before the first refresh.
    delay(1_000L)
    (owner.childState as MutableStateFlow<ErrorBannerState>).apply {
        // Compare-and-set retry loop: the copy is rebuilt from the latest value so concurrent
        // updates are not lost, and dismissed is kept as it was.
        while (true) {
            val previous = value
            val state = previous
            val response = StateOwner.fetchTrafficBanner(owner)
            if (compareAndSet(previous, state.copy(enabled = response.enabled, content = response.content))) {
                break
            }
        }
    }
}
