/*
 * Turns a CreateSessionV2 response into a Result of CreateSessionResult by checking the required
 * fields in order and returning the first Failure it meets. Every Failure carries a short message
 * and an IllegalStateException. Most use the same text for both. The empty-response and no-methods
 * cases put the raw response or list only in the exception.
 */
package app.auth

import app.auth.client.CreateSessionResult
import app.auth.client.LoginMethod
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.auth.proto.SessionStatus
import app.auth.proto.SignInMethod
import app.result.Failure
import app.result.Result
import app.result.Success
import auth.mgmt.CreateSessionV2Response

/** Reads a CreateSessionV2 response: the existing account's methods, or the new session as a user credential. */
object SessionResponseMapper {
    /**
     * OAuth data takes precedence. The session is examined only when there is none.
     */
    fun toResult(response: CreateSessionV2Response): Result<CreateSessionResult> {
        val existing = response.existingEmailSignInMethods
        if (existing != null) {
            // An existing-methods block without a token fails, even when its methods are usable.
            val token = existing.oauth_data_token ?: return failure("Missing OAuth data token")
            // UNSPECIFIED, and any constant without a branch, maps to null and is dropped, so
            // [UNSPECIFIED, GOOGLE] gives [Google] and [UNSPECIFIED] fails below.
            val methods = existing.sign_in_methods.mapNotNull { method ->
                when (method) {
                    SignInMethod.SIGN_IN_METHOD_EMAIL -> LoginMethod.Email
                    SignInMethod.SIGN_IN_METHOD_GOOGLE -> LoginMethod.Google
                    SignInMethod.SIGN_IN_METHOD_X -> LoginMethod.X
                    else -> null
                }
            }
            // Fails when every method was skipped, which includes an empty list.
            return if (methods.isEmpty()) {
                Failure("No supported sign in methods found", IllegalStateException("No supported methods found in: ${existing.sign_in_methods}"))
            } else {
                Success(CreateSessionResult.ExistingAccount(methods, token))
            }
        }
        val session = response.session
            ?: return Failure("Empty response", IllegalStateException("Empty response: $response"))
        val cookie = session.sessionCookie
        // A blank cookie or a blank session id is rejected before any details are built.
        if (cookie.isBlank()) return failure("Session cookie is empty")
        // The cookie is checked before the session details, so a blank cookie fails even when the
        // details are missing.
        val info = session.session ?: return failure("Session ID is null")
        if (info.sessionId.isBlank()) return failure("Session ID is empty")
        // This when has no else, so a new SessionStatus constant stops this from compiling until
        // it is mapped.
        val status = when (info.status) {
            SessionStatus.SESSION_STATUS_UNSPECIFIED -> ProfileTier.InvalidStatus
            SessionStatus.SESSION_STATUS_PENDING -> ProfileTier.Pending
            SessionStatus.SESSION_STATUS_CONFIRMED -> ProfileTier.Confirmed
        }
        // Only the cookie and session id must be non-blank; the user id is passed on as received.
        return Success(CreateSessionResult.SessionCreated(UserCredential(info.userId, info.sessionId, cookie, status)))
    }

    /**
     * Uses one text as both the Failure's message and its exception's message.
     */
    private fun failure(message: String) = Failure(message, IllegalStateException(message))
}
