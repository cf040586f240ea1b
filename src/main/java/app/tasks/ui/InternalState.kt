/*
 * Groups a task, its loaded results, the next page number, and the loading and pausing flags.
 */
package app.tasks.ui

import grok.tasks.GrokTask
import grok.tasks.GrokTaskResult

data class InternalState(
    val task: GrokTask,
    val results: List<GrokTaskResult>,
    val nextPage: Int?,
    val isLoadingMore: Boolean,
    val isPausing: Boolean,
)
