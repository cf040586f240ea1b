package app.tasks.ui

import grok.tasks.GrokTask
import grok.tasks.GrokTaskResult

/**
 * UI state for the task detail screen.
 */
data class TaskScreenState(
    val task: GrokTask,
    val results: List<GrokTaskResult>,
    val nextCursor: Int? = null,
    val isLoadingMore: Boolean = false,
    val isPausing: Boolean = false
)
