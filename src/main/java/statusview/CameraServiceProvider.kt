/*
 * Shows a scheduled task's status as one line of secondary text in the theme's subtext style.
 */
package statusview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.appColors
import app.theme.appTypography
import grok.tasks.GrokTaskStatus
import grok.tasks.statusText

/** The holder of the scheduled task's status view, as TaskOverlayContent names it. */
object CameraServiceProvider {
    /** A task's status: when it runs next, paused, failed, completed or archived. */
    @Composable
    fun TaskStatusContent(status: GrokTaskStatus, modifier: Modifier?) {
        // statusText(next = true) chooses the wording; a null modifier falls back to the empty
        // Modifier, so callers may pass null to get the default layout.
        Text(status.statusText(next = true), modifier ?: Modifier, style = appTypography().subtext1, color = appColors().textSecondary)
    }
}
