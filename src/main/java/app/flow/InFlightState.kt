/*
 * Load state holding a Job: two instances are equal exactly when their jobs are equal, and the
 * hash follows the job.
 */
package app.flow

import kotlinx.coroutines.Job

internal class InFlightState(
    val job: Job,
) : ImageLoadState {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is InFlightState -> false
        job != other.job -> false
        else -> true
    }

    override fun hashCode(): Int = job.hashCode()

    override fun toString(): String = "InFlight(job=$job)"
}
