/*
 * Refreshes the public feed in one of two ways. A non-blank seed prompt requests a scroll feed
 * directly under a random request id. Otherwise it reloads the preset feed source and collects its
 * state into owner through collector index 2.
 */
package app.imagefeed

import app.grok.realtime.ContentType
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PublicFeedRefresher(private val owner: ImageFeedRepository) {
    private var collectorJob: Job? = null

    suspend fun refresh() {
        val preset = owner.seedFeedGroup?.fullPrompt
        // A blank prompt such as "  " counts as absent and falls through to the preset path.
        val effectivePreset = preset?.ifBlank { null }
        if (effectivePreset != null) {
            owner.requestFeed(
                feedGroupId = effectivePreset,
                source = ContentType.SCROLL,
                isScroll = true,
                requestId = UUID.randomUUID().toString()
            )
            return
        }
        val presetFeedRepository = owner.presetFeedRepository
        // Loading starts before collection, and every refresh replaces the earlier collector
        // with a new one.
        presetFeedRepository.feedSource.refresh()
        // Cancelling first keeps at most one collector running across repeated refreshes.
        collectorJob?.cancel()
        collectorJob = owner.scope.launch {
            presetFeedRepository.feedState.collect(ImageResponseCollector(owner, 2))
        }
    }
}
