/*
 * Because it is sealed, a when can cover both cases without an else; SessionResponseMapper builds
 * each case from a different response field.
 */
package app.auth.client

/** What creating a session gave: a session, or an existing account with the email, reached by other methods. */
sealed interface CreateSessionResult {
    data class SessionCreated(val session: UserCredential) : CreateSessionResult

    data class ExistingAccount(val methods: List<LoginMethod>, val accountToken: String) : CreateSessionResult
}
