package app.config

import app.state.ErrorBannerComponent
import kotlinx.coroutines.delay

/**
 * After a short delay, refreshes the banner's enabled flag and content from the owner.
 */
internal suspend fun ErrorBannerPoller(owner: ErrorBannerComponent) {
    // Waits one second before the first refresh.
    delay(1_000L)
    owner.childState.apply {
        // Compare-and-set retry loop: the copy is rebuilt from the latest value so concurrent
        // updates are not lost, and dismissed is kept as it was.
        while (true) {
            val previous = value
            val state = previous
            val response = owner.fetchTrafficBanner()
            if (compareAndSet(previous, state.copy(enabled = response.enabled, content = response.content))) {
                break
            }
        }
    }
}
