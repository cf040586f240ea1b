/*
 * Draws one result row of the detail list, which animates its placement and opens the result
 * through the component's navigator when tapped.
 */
package app.tasks.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import grok.tasks.GrokTaskResult

/**
 * Slot content for task detail results list.
 */
@Composable
fun LazyItemScope.TaskListRendererLazyListScopeSlot(
    results: List<GrokTaskResult>,
    index: Int,
    component: TaskComponent
) {
    // The index must lie within results, otherwise the lookup throws.
    val result = results[index]
    TaskSummary(
        task = result,
        modifier = Modifier
            .animateItem()
            .fillMaxWidth()
            .clickable { component.navigator.openResult(result) }
    )
}
