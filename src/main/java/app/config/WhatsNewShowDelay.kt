/*
 * Waits 1.5 seconds, then shows any pending what's-new entry.
 */
package app.config

import kotlinx.coroutines.delay

internal suspend fun WhatsNewShowDelay(viewModel: WhatsNewViewModel) {
    delay(1_500L)
    WhatsNewViewModel.fetchPendingWhatsNew(viewModel)
}
