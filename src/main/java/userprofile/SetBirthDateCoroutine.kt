package userprofile

import auth.mgmt.SetBirthDateRequest
import selbetra.AuthFrontendClient
import datetime.DateTime
import datetime.toInstant

class SetBirthDateCoroutine(val birthDate: DateTime) :
    suspend (AuthFrontendClient) -> Unit {
    /**
     * The birth date is sent as an Instant converted from the DateTime.
     */
    override suspend fun invoke(authFrontendClient: AuthFrontendClient) {
        authFrontendClient.SetBirthDate().execute(
            SetBirthDateRequest(
                birth_date = birthDate.toInstant()
            )
        )
    }
}
