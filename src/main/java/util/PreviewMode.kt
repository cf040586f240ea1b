package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

/** Whether the composable is drawn in a preview (the IDE's inspection mode), where no effect runs. */
@Composable
fun isPreviewMode(): Boolean = LocalInspectionMode.current
