package app.analytics

import app.navigation.SwitchableCollector

/**
 * Feeds each emission of the repository's store into a SwitchableCollector built with 1 and the
 * repository.
 */
class ConfigSyncCollector(private val repository: SatisfactionSurveyManager) {
    suspend fun run() {
        // Hands every emission of the store to the repository's collector
        repository.store.observe().collect(SwitchableCollector(1, repository))
    }
}
