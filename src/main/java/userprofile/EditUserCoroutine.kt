package userprofile

import auth.mgmt.EditUserRequest
import app.auth.proto.User
import selbetra.AuthFrontendClient
import protobuf.FieldMask

class EditUserCoroutine(val firstName: String?, val lastName: String?) :
    suspend (AuthFrontendClient) -> Any {
    /**
     * Names are trimmed before sending, so "  Ann " is stored as "Ann".
     */
    override suspend fun invoke(authFrontendClient: AuthFrontendClient): Any =
        authFrontendClient.EditUser().execute(
            EditUserRequest(
                user = User(
                    given_name = firstName.orEmpty().trim(),
                    family_name = lastName.orEmpty().trim(),
                ),
                update_mask = FieldMask(
                    paths = buildList {
                        // Only non-null names enter the update mask, so a null leaves that field
                        // untouched while "" clears it.
                        if (firstName != null) add("given_name")
                        if (lastName != null) add("family_name")
                    }
                )
            )
        )
}
