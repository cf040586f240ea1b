package app.permission

import android.content.res.Resources
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The default locale is read once, when this object is first used. Every formatter keeps that
 * locale afterwards.
 */
object DateFormats {

    @JvmField
    val shortDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "MMM dd",
        Locale.getDefault()
    )

    @JvmField
    val longDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "MMM dd, yyyy",
        Locale.getDefault()
    )

    @JvmField
    val formatterTime: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "h:mm a",
        Locale.getDefault()
    )

    @JvmField
    val dayOfWeekFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "EEEE",
        Locale.getDefault()
    )

    val fullDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "MMMM yyyy",
        Locale.getDefault()
    )

    @JvmStatic
    fun formatDate(
        time: Pf.h_2,
        item: Oc.a_2
    ): String {
        val dateTimeNow = P4.c_2.c0(Pf.j_2.a.d(), lg.z_2.a())
        val dateTime = P4.c_2.c0(time, lg.z_2.a())
        // Only the year is compared, so any time in the current year drops the year, however many
        // months back it is.
        val format = if (dateTimeNow.x.year == dateTime.x.year) {
            shortDateFormat
        } else {
            longDateFormat
        }
        return format.format(dateTime.x)
    }


    @JvmStatic
    fun formatRelativeDate(
        time: Pf.h_2,
        context: Resources,
        item: Oc.a_2
    ): String {
        val diff = Pf.j_2.a.d().a(time)
        // A difference of zero or less shows title_now. A 23-hour difference still shows only the
        // clock time, even across a calendar day.
        return when {
            diff <= V8.h_2.K(0, Pf.f_2.MILLISECONDS) -> context.getString(R.string.title_now)
            diff < V8.h_2.K(1, Pf.f_2.DAYS) -> formatterTime.format(
                P4.c_2.c0(time, lg.z_2.a()).x
            )
            // Differences from one day up to seven days show the weekday name. Longer ones fall
            // back to formatDate.
            diff < V8.h_2.K(7, Pf.f_2.DAYS) -> dayOfWeekFormat.format(
                P4.c_2.c0(time, lg.z_2.a()).x
            )
            else -> formatDate(time, item)
        }
    }
}
