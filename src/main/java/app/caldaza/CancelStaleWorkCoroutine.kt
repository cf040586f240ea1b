package app.caldaza

import grok.model.Redactor

/**
 * Cancels one at a time in list order; an exception stops the rest.
 */
internal suspend fun cancelStaleWorkCoroutine(
    workObserver: VideoGenerationWorkObserver,
    staleWorkIds: List<Redactor>,
) {

    val networkService = workObserver.repository
    staleWorkIds.forEach { cancelData ->
        val workId = cancelData.id
        networkService.cancelVideoGeneration(workId)
    }
}
