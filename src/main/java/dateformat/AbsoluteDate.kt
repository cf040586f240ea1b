/*
 * Formats a timestamp as a short, localized date for display.
 */
package dateformat

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toJavaInstant

/** [timestamp]'s day in the device's zone ("Mar 5"), with its year ("Mar 5, 2024") unless it is [clock]'s current year. */
@OptIn(ExperimentalTime::class)
fun formatAbsoluteDate(timestamp: Instant, clock: Clock): String {
    val zone = ZoneId.systemDefault()
    val date = timestamp.toJavaInstant().atZone(zone).toLocalDate()
    // Both years are taken in the same device zone. A timestamp from an earlier year shows its
    // year, and one from the current year does not.
    val pattern = if (date.year == clock.now().toJavaInstant().atZone(zone).year) "MMM d" else "MMM d, yyyy"
    return date.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
}
