package app.tasks.ui

import app.tasks.model.Task
import app.tasks.model.TaskResult

/**
 * Null nextPage means there are no more pages to request.
 */
data class InternalState(
    val task: Task,
    val results: List<TaskResult>,
    val nextPage: Int?,
    val isLoadingMore: Boolean,
    val isPausing: Boolean,
)
