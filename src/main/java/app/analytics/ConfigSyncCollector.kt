package app.analytics

/**
 * Feeds each event the repository's store tracks into the repository's satisfaction points.
 */
class ConfigSyncCollector(private val repository: SatisfactionSurveyManager) {
    suspend fun run() {
        // Hands every emission of the store to the repository's collector
        repository.store.trackedEvents().collect { repository.addUserSatisfactionPoints(it) }
    }
}
