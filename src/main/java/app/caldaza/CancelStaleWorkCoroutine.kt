/*
 * Cancels each stale conversation's video generation through the observer's service, in list
 * order; an empty list cancels nothing.
 */
package app.caldaza

import grok.model.GrokConversationId

internal suspend fun cancelStaleWorkCoroutine(
    workObserver: VideoGenerationWorkObserver,
    staleWorkIds: List<GrokConversationId>,
) {

    val networkService = workObserver.service
    staleWorkIds.forEach { cancelData ->
        val workId = cancelData.id
        networkService.cancelVideoGeneration(workId)
    }
}
