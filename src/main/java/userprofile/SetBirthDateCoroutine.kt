package userprofile

import auth.mgmt.SetBirthDateRequest
import selbetra.AuthFrontendClient
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toJavaInstant

@OptIn(ExperimentalTime::class)
class SetBirthDateCoroutine(val birthDate: Instant) :
    suspend (AuthFrontendClient) -> Unit {
    /**
     * The birth date is sent as a java.time Instant converted from the Kotlin one.
     */
    override suspend fun invoke(authFrontendClient: AuthFrontendClient) {
        authFrontendClient.SetBirthDate().execute(
            SetBirthDateRequest(
                birth_date = birthDate.toJavaInstant()
            )
        )
    }
}
