package app.nordero

import app.age.AgeStatus
import app.result.Failure
import app.result.Success
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import logging.Logger
import userprofile.AnonUserProfile
import userprofile.LoggedInUserProfileData
import userprofile.UserProfileData
import userprofile.UserProfileStore

@OptIn(ExperimentalTime::class)
class AgeGateManager(
    private val userProfileStore: UserProfileStore,
    private val ageVerifier: AgeVerifier,
    private val nordeRoRepository: NordeRoRepository
) {

    companion object {
        private const val TAG = "NordeRoRepositoryImpl"

        /**
         * Only the year is known, so 1 January is used as the birthday and the age check answers
         * by calendar year alone.
         */
        private fun Int.toBirthDate(): Instant {
            // Create a date representing January 1st of the integer year
            val firstDayOfYear = LocalDate(this, 1, 1)
            // Convert the date to the start of that day in the UTC time zone
            return Instant.fromEpochMilliseconds(firstDayOfYear.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds())
        }
    }

    /**
     * Return the user's date of birth based on the logged-in user data and it's availability
     *
     * @param userData The profile data of the currently logged-in user or an anonymous user.
     * @return The user's date of birth if available, or null if unknown.
     */
    private suspend fun resolveBirthDate(userData: UserProfileData): Instant? {
        // Anonymous users have no profile to hold a birth date, so only the local year store is
        // consulted.
        return if (userData == AnonUserProfile) {

            // Load locally stored birthdate for anon user and return it if found else null
            nordeRoRepository.getBirthYear()?.toBirthDate()

        } else {

            // A profile of any other type yields null here and falls through to the local store.
            var birthDateForLoggedInUser = (userData as? LoggedInUserProfileData)?.birthDate

            // Check if birth date is loaded from the other sources
            if (birthDateForLoggedInUser == null) {

                // If not loaded then load from local storage into profile
                birthDateForLoggedInUser = loadBirthDate()
            }
            // Null means no source knew the birth date and callers treat the age as unknown.
            return birthDateForLoggedInUser
        }
    }

    /**
     * Assigns the locally saved birth date for logged in users
     */
    suspend fun loadBirthDate(): Instant? {
        // With no local year there is nothing to push into the profile, so the method stops here.
        val userYearOfBirth = nordeRoRepository.getBirthYear() ?: return null
        // Writing to the profile does not change the date returned below; on failure it is only
        // logged.
        saveBirthYear(userYearOfBirth)
        return userYearOfBirth.toBirthDate()
    }


    /**
     * Checks if the user is at least 13 years old.
     *
     * This function first retrieves the current user's profile data from the [userProfileStore].
     * It then resolves the user's birth date using [resolveBirthDate].
     * Finally, it uses the [ageVerifier] to check if the user's age is at least 13 years.
     *
     * @return `true` if the user is at least 13 years old, `false` otherwise, or `null` if the birth date is unknown.
     */
    suspend fun isAtLeast13(): Boolean? {
        // Get the current user's profile data
        val userData = userProfileStore.state.flow.value
        // Resolve the user's birth date from the profile data or local storage
        val birthDate = resolveBirthDate(userData) ?: return null
        // Age 13 is reached on 1 January of the birth year plus 13.
        return ageVerifier.isAgeAtLeast(13, birthDate)
    }

    /**
     * Asynchronously retrieves the age group of the user.
     *
     * This function fetches the current user's profile data and resolves the birth date.
     *
     * @return The age group of the user, represented by [AgeStatus].
     */
    suspend fun getAgeGroup(): AgeStatus {
        // Get the current user's profile data
        val userData = userProfileStore.state.flow.value
        // Resolve the user's birth date from the profile data or local storage
        val dob = resolveBirthDate(userData) ?: return AgeStatus.NOT_VERIFIED

        // Determine the age group based on the date of birth
        return when {
            // Any known age under 18, even 13 to 17, counts as under age.
            ageVerifier.isAgeAtLeast(18, dob) -> AgeStatus.OVER_AGE
            else -> AgeStatus.UNDER_AGE
        }
    }

    suspend fun saveBirthYear(year: Int) {
        // The profile is read at call time; a switch of user while this runs is not tracked.
        if (userProfileStore.state.flow.value == AnonUserProfile) {

            // Save the birth year locally for the anonymous user
            nordeRoRepository.saveBirthYear(year)
            Logger.d(TAG) { "Successfully saved birth year $year locally for anonymous user" }

        } else {

            // Logged-in users keep the year in their profile, not in local storage.
            userProfileStore.setBirthDate(year.toBirthDate()).apply {
                // Either branch ends the call, and a failure is only logged without being thrown.
                when (this) {
                    is Success -> {
                        Logger.d(TAG) { "Successfully saved birth year $year" }
                        // Reload the user profile store
                        userProfileStore.remote.refresh()
                    }

                    is Failure -> {
                        Logger.e(
                            tag = TAG,
                            throwable = throwable,
                        ) { "Failed to save birth year $year" }
                    }
                }
            }
        }
    }

}
