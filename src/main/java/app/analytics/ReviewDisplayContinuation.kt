/*
 * Sets the repository's seen key to true in its preferences DataStore, running the edit on the
 * repository's own dispatcher.
 */
package app.analytics

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.withContext

class ReviewDisplayContinuation(
    private val repository: SatisfactionSurveyManager
) {
    suspend fun run() {
        withContext(repository.dispatcher) {
            repository.dataStoreProvider.edit { it[repository.seenKey] = true }
        }
    }
}
