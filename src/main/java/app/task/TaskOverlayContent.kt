/*
 * Shows a task's status indicator in the top-end corner of a full-width box, and passes null as
 * the second argument to TaskStatusContent.
 */
package app.task

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import grok.tasks.GrokTaskStatus
import statusview.CameraServiceProvider

@Composable
fun TaskOverlayContent(
    status: GrokTaskStatus,
) {
    Box(
        modifier = Modifier.fillMaxWidth(1F),
        contentAlignment = Alignment.TopEnd,
    ) {
        CameraServiceProvider.TaskStatusContent(status, null)
    }
}
