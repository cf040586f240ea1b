/*
 * Sends one EditUser request carrying both trimmed names and a field mask listing only the names
 * passed non-null.
 */
package userprofile

import auth.mgmt.EditUserRequest
import app.auth.proto.User
import selbetra.AuthFrontendClient
import app.fieldmask.FieldMask

class EditUserCoroutine(val firstName: String?, val lastName: String?) :
    suspend (AuthFrontendClient) -> Any {
    override suspend fun invoke(authFrontendClient: AuthFrontendClient): Any =
        authFrontendClient.EditUser().execute(
            EditUserRequest(
                user = User(
                    givenName = firstName.orEmpty().trim(),
                    familyName = lastName.orEmpty().trim(),
                ),
                field_mask = FieldMask(
                    paths = buildList {
                        // For example, firstName " Ann " and lastName null send givenName "Ann",
                        // familyName "" and paths [given_name]; an empty string still adds its
                        // path.
                        if (firstName != null) add("given_name")
                        if (lastName != null) add("family_name")
                    }
                )
            )
        )
}
