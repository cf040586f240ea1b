/*
 * Holds one page of task results; nextPage is null after the last page.
 */
package app.grok.tasks

import grok.tasks.GrokTaskResult

data class GrokTaskResults(
    val results: ArrayList<GrokTaskResult>,
    val nextPage: Int?,
)
