package app.analytics

import kotlinx.coroutines.withContext

class ReviewDisplayContinuation(
    private val repository: SatisfactionSurveyManager
) {
    suspend fun run() {
        withContext(repository.dispatcher) {
            // Marks the survey as seen so later point increments no longer display it.
            repository.hasSeenSurveyPref.set(true)
        }
    }
}
