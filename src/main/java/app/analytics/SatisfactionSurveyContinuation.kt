package app.analytics

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.delay
import logging.Logger
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class SatisfactionSurveyContinuation(
    private val repository: SatisfactionSurveyManager,
    private val pointsToAdd: Int
) {
    suspend fun run() {
        // The threshold is read before the score is saved, so a threshold change during this run
        // is not seen.
        val pointsToShowRate = repository.getPointsToShowRate()
        val newPoints = withContext(repository.dispatcher) {
            // The new total is written even when pointsToAdd is zero or negative; only positive
            // increments can trigger the survey. It is read and raised in one edit, so events
            // counted at the same time each add their points.
            repository.dataStoreProvider.edit { it[repository.scoreKey] = (it[repository.scoreKey] ?: 0) + pointsToAdd }[repository.scoreKey]!!
        }
        Logger.i { "UserSatisfaction: Increment user satisfaction points by $pointsToAdd, total: $newPoints" }
        if (pointsToAdd > 0) {
            val hasSeenSurvey = repository.hasSeenSurvey()
            // Inclusive check: with a threshold of 10, reaching exactly 10 points shows the
            // survey.
            if (pointsToShowRate <= newPoints) {
                Logger.i { "UserSatisfaction: Enough points to show survey, current: $newPoints, required: $pointsToShowRate, hasSeenSurvey: $hasSeenSurvey" }
                if (hasSeenSurvey) return
                // Waits two seconds before displaying; a user who has already seen the survey
                // never gets here.
                delay(2.seconds)
                Logger.i { "UserSatisfaction: Display survey started" }
                repository.displayReview()
            } else {
                Logger.i { "UserSatisfaction: Not enough points to show survey, current: $newPoints, required: $pointsToShowRate" }
            }
        }
    }
}
