/*
 * Wraps DateFormats.formatRelativeDate with a fixed Resources instance, so callers pass only the
 * time to format.
 */
package app.conversation.media

import android.content.res.Resources
import app.permission.DateFormats
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** Formats history dates relative to now ("now", a time, a weekday, a date) with the app's resources. */
@OptIn(ExperimentalTime::class)
class ResourceDateFormatter(private val resources: Resources) {
    fun formatDate(time: Instant): String = DateFormats.formatRelativeDate(time, resources)
}
