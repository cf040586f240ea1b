/*
 * Checks which format DateFormats.formatRelativeDate picks from the age of an instant. Each result
 * is compared with the formatter it should use, applied to the same time in the system zone. A
 * future instant gives the "now" string, a minute ago gives the time, three days ago gives the
 * weekday, and 400 days ago gives the long date.
 */
package app.permission

import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DateFormatsTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun relativeDateIsNowThenTimeThenWeekdayThenDate() {
        val now = Clock.System.now()
        // An instant a minute ahead counts as now, so future instants are not shown as times.
        assertEquals(resources.getString(ai.x.grok.R.string.title_now), DateFormats.formatRelativeDate(now + 1.minutes, resources))
        val earlierToday = now - 1.minutes
        assertEquals(DateFormats.formatterTime.format(local(earlierToday)), DateFormats.formatRelativeDate(earlierToday, resources))
        val threeDaysAgo = now - 3.days
        // Three days back falls in the weekday range, between today's time and the long date.
        assertEquals(DateFormats.dayOfWeekFormat.format(local(threeDaysAgo)), DateFormats.formatRelativeDate(threeDaysAgo, resources))
        val longAgo = now - 400.days
        assertEquals(DateFormats.longDateFormat.format(local(longAgo)), DateFormats.formatRelativeDate(longAgo, resources))
    }

    /**
     * Converts through epoch milliseconds into the system default zone, the zone the expected
     * strings are formatted in.
     */
    private fun local(time: kotlin.time.Instant) =
        java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(time.toEpochMilliseconds()), java.time.ZoneId.systemDefault())
}
