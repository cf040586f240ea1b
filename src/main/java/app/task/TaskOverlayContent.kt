package app.task

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import grok.tasks.GrokTaskStatus
import statusview.CameraServiceProvider

@Composable
fun TaskOverlayContent(
    status: GrokTaskStatus,
) {
    // The content is placed in a box filled by the given modifier and aligned by the given
    // alignment.
    Box(
        modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1F),
        contentAlignment = B3.d_2.d,
    ) {
        CameraServiceProvider.TaskStatusContent(status, null)
    }
}
