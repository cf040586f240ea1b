package app.nordero

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until

/**
 * Has no state, so one instance can be shared by any number of callers.
 */
@OptIn(ExperimentalTime::class)
class AgeVerifier {

    /**
     * Verifies if an age meets a minimum requirement based on a birthdate.
     *
     * @param minAge The minimum age required for verification.
     * @param birthDate The birthdate to use for age calculation.
     * @return `true` if the age is at least the minimum age, `false` otherwise.
     */
    fun isAgeAtLeast(minAge: Int, birthDate: Instant): Boolean {
        // Get the current instant from the system clock
        val now = Clock.System.now()
        // Convert now to a date in the system time zone and the birthdate to a date in UTC
        val nowDate = now.toDatetimeInstant().toLocalDateTime(TimeZone.currentSystemDefault()).date
        // The birth date is read in UTC so a year stored as midnight UTC on 1 January stays in
        // that year even when the device zone is behind UTC.
        val birthdateDate = birthDate.toDatetimeInstant().toLocalDateTime(TimeZone.UTC).date

        // Calculate the age in whole years and convert it to an Int
        val ageInYears = birthdateDate.until(nowDate, DateTimeUnit.YEAR).toInt()

        // Ensure the calculated age is not negative
        val validatedAge = maxOf(ageInYears, 0)

        // Check if the validated age is greater than or equal to the minimum age
        return validatedAge >= minAge
    }
}

/** The same instant as kotlinx-datetime's Instant, which its calendar functions take. */
@OptIn(ExperimentalTime::class)
internal fun Instant.toDatetimeInstant(): kotlinx.datetime.Instant =
    kotlinx.datetime.Instant.fromEpochMilliseconds(toEpochMilliseconds())
